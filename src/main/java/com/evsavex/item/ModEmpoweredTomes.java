/*
 * Builds nine EmpoweredTome items and stores each in a static field, keeping the item that the
 * private register helper hands back after binding it to its id. The public no-arg register()
 * attaches a listener that appends all nine to a creative-tab group, then logs. Calling register()
 * is a static call, so it loads the class first and every field is set before the listener can
 * read it.
 */
package com.evsavex.item;

import com.evsavex.EvsaVexMod;
import com.evsavex.item.tome.EmpoweredTome;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers the empowered tomes under the "evsavex" namespace. Each field's initializer does
 * the registration, so all nine are registered as soon as this class is first loaded.
 */
public class ModEmpoweredTomes {

    /**
     * Each tome gets a fresh settings object plus two ints and two strings, passed as written.
     * Across the nine, the first int runs from 1 to 3 and the second from 60 to 6000. "healing"
     * appears three times, so the first string need not be unique.
     */
    public static final class_1792 EMPOWERED_HACKERS_NOTEBOOK = register("empowered_hackers_notebook",
            new EmpoweredTome(new class_1792.class_1793(), 1, 60, "arcane", "hacker"));

    public static final class_1792 EMPOWERED_CODEX_OF_UPTIME = register("empowered_codex_of_uptime",
            new EmpoweredTome(new class_1792.class_1793(), 1, 300, "healing", "uptime"));

    public static final class_1792 EMPOWERED_TOME_OF_THE_PIPELINE = register("empowered_tome_of_the_pipeline",
            new EmpoweredTome(new class_1792.class_1793(), 2, 600, "fire", "pipeline"));

    public static final class_1792 EMPOWERED_THE_SRE_CODEX = register("empowered_the_sre_codex",
            new EmpoweredTome(new class_1792.class_1793(), 2, 400, "healing", "sre"));

    public static final class_1792 EMPOWERED_TOME_OF_THE_CLOUD_CAPTAIN = register("empowered_tome_of_the_cloud_captain",
            new EmpoweredTome(new class_1792.class_1793(), 2, 500, "arcane", "captain"));

    public static final class_1792 EMPOWERED_DEVOPS_MANIFESTO = register("empowered_devops_manifesto",
            new EmpoweredTome(new class_1792.class_1793(), 2, 240, "arcane", "devops"));

    public static final class_1792 EMPOWERED_THE_SERVERLESS_BIBLE = register("empowered_the_serverless_bible",
            new EmpoweredTome(new class_1792.class_1793(), 3, 1200, "soul", "serverless"));

    public static final class_1792 EMPOWERED_GRIMOIRE_OF_THE_ARCHITECT = register("empowered_grimoire_of_the_architect",
            new EmpoweredTome(new class_1792.class_1793(), 3, 300, "frost", "architect"));

    public static final class_1792 EMPOWERED_GRIMOIRE_OF_ZERO_DOWNTIME = register("empowered_grimoire_of_zero_downtime",
            new EmpoweredTome(new class_1792.class_1793(), 3, 6000, "healing", "zero_downtime"));

    /**
     * Forms the id "evsavex:" + name and returns the given item, which the field then keeps. The
     * name must be a valid identifier path and must not repeat a name that another item class
     * registers in the same namespace.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    public static void register() {
        // The listener runs only when the game fills that group, not at this call. Calling
        // register() twice would attach it twice and add each tome again. The tomes are appended
        // in the order written.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(EMPOWERED_HACKERS_NOTEBOOK);
            entries.method_45421(EMPOWERED_CODEX_OF_UPTIME);
            entries.method_45421(EMPOWERED_TOME_OF_THE_PIPELINE);
            entries.method_45421(EMPOWERED_THE_SRE_CODEX);
            entries.method_45421(EMPOWERED_TOME_OF_THE_CLOUD_CAPTAIN);
            entries.method_45421(EMPOWERED_DEVOPS_MANIFESTO);
            entries.method_45421(EMPOWERED_THE_SERVERLESS_BIBLE);
            entries.method_45421(EMPOWERED_GRIMOIRE_OF_THE_ARCHITECT);
            entries.method_45421(EMPOWERED_GRIMOIRE_OF_ZERO_DOWNTIME);
        });

        EvsaVexMod.LOGGER.info("Registered Empowered Cloud tomes");
    }
}
