/*
 * Registers nine tome items, each built from its own class in the tome package with default
 * settings, and lists them in the item group class_7706.field_40202. As in the other item classes,
 * the private helper fills the fields while the class initializes. The first call to register()
 * has therefore already put every tome in the registry before it attaches the group listener.
 * ModArmors adds its pieces to this same group.
 */
package com.evsavex.item;

import com.evsavex.EvsaVexMod;
import com.evsavex.item.tome.CodexOfUptimeTome;
import com.evsavex.item.tome.DevOpsManifestoTome;
import com.evsavex.item.tome.GrimoireOfTheArchitectTome;
import com.evsavex.item.tome.GrimoireOfZeroDowntimeTome;
import com.evsavex.item.tome.HackersNotebookTome;
import com.evsavex.item.tome.TheServerlessBibleTome;
import com.evsavex.item.tome.TheSreCodexTome;
import com.evsavex.item.tome.TomeOfTheCloudCaptainTome;
import com.evsavex.item.tome.TomeOfThePipelineTome;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModTomes {

    /**
     * The id string and the tome class are chosen independently on each line, and nothing checks
     * that they match, so renaming one leaves the other unchanged.
     */
    public static final class_1792 HACKERS_NOTEBOOK = register("hackers_notebook",
            new HackersNotebookTome(new class_1792.class_1793()));

    public static final class_1792 CODEX_OF_UPTIME = register("codex_of_uptime",
            new CodexOfUptimeTome(new class_1792.class_1793()));

    public static final class_1792 TOME_OF_THE_PIPELINE = register("tome_of_the_pipeline",
            new TomeOfThePipelineTome(new class_1792.class_1793()));

    public static final class_1792 THE_SRE_CODEX = register("the_sre_codex",
            new TheSreCodexTome(new class_1792.class_1793()));

    public static final class_1792 TOME_OF_THE_CLOUD_CAPTAIN = register("tome_of_the_cloud_captain",
            new TomeOfTheCloudCaptainTome(new class_1792.class_1793()));

    public static final class_1792 DEVOPS_MANIFESTO = register("devops_manifesto",
            new DevOpsManifestoTome(new class_1792.class_1793()));

    public static final class_1792 THE_SERVERLESS_BIBLE = register("the_serverless_bible",
            new TheServerlessBibleTome(new class_1792.class_1793()));

    public static final class_1792 GRIMOIRE_OF_THE_ARCHITECT = register("grimoire_of_the_architect",
            new GrimoireOfTheArchitectTome(new class_1792.class_1793()));

    public static final class_1792 GRIMOIRE_OF_ZERO_DOWNTIME = register("grimoire_of_zero_downtime",
            new GrimoireOfZeroDowntimeTome(new class_1792.class_1793()));

    /**
     * Uses the same id scheme as the other item classes, "evsavex:<name>". The registered item
     * is returned into the field.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    public static void register() {
        // The material and rune classes use class_7706.field_41062, but the tomes go into
        // class_7706.field_40202. The callback adds them in the listed order each time that
        // group's entries are built.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(HACKERS_NOTEBOOK);
            entries.method_45421(CODEX_OF_UPTIME);
            entries.method_45421(TOME_OF_THE_PIPELINE);
            entries.method_45421(THE_SRE_CODEX);
            entries.method_45421(TOME_OF_THE_CLOUD_CAPTAIN);
            entries.method_45421(DEVOPS_MANIFESTO);
            entries.method_45421(THE_SERVERLESS_BIBLE);
            entries.method_45421(GRIMOIRE_OF_THE_ARCHITECT);
            entries.method_45421(GRIMOIRE_OF_ZERO_DOWNTIME);
        });

        // This is written right after the listener is attached. The entries themselves are added
        // later.
        EvsaVexMod.LOGGER.info("Registered Cloud tomes");
    }
}
