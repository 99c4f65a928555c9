/*
 * Merchant entity whose fixed type picks its base trades, its elite trades and its displayed name.
 * Each trade that passes the offer check in method_18008 raises a trade count. Counts of 5, 7 and
 * 9 promote the merchant to elite levels 1, 2 and 3, and each promotion renames it with stars,
 * appends that level's two offers and shows particles. The count and level are saved in NBT, and
 * trade filling replays every elite level up to the current one after the base trades.
 */
package com.evsavex.entity.merchant;

import com.evsavex.item.ModDusts;
import com.evsavex.item.ModIngots;
import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModMaterialsT2;
import com.evsavex.item.ModMaterialsT3;
import com.evsavex.item.ModRunes;
import com.evsavex.item.ModTomes;
import com.evsavex.item.armor.ModArmors;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3989;

public class CloudMerchantEntity extends class_3989 {

    /**
     * Adding a value requires new cases: the name switch and CaravanSpawner's entity switch will
     * not compile without one, and the trade switches would add nothing for it.
     */
    public enum MerchantType {
        PACKET_RUNNER,
        PROTOCOL_BROKER,
        QUANTUM_COURIER
    }

    private final MerchantType merchantType;
    /**
     * Counts all qualifying trades over the merchant's life and is never reset, not even on
     * promotion.
     */
    private int completedTrades = 0;
    private int eliteLevel = 0; // 0 = base, 1/2/3 = elite stars

    public CloudMerchantEntity(class_1299<? extends class_3989> type, class_1937 world, MerchantType merchantType) {
        super(type, world);
        this.merchantType = merchantType;
        // Marked persistent for every instance, whether spawned or loaded.
        this.method_5971();
        this.method_18013(Integer.MAX_VALUE);
    }

    public MerchantType getMerchantType() {
        return merchantType;
    }

    // ---- NBT saving for elite state ----

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Keys must match those in method_5749; a save without them loads as 0, giving an
        // unpromoted merchant.
        nbt.method_10569("CompletedTrades", completedTrades);
        nbt.method_10569("EliteLevel", eliteLevel);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.completedTrades = nbt.method_10550("CompletedTrades");
        this.eliteLevel = nbt.method_10550("EliteLevel");
        // Only elite merchants get a custom name; level 0 keeps the entity's default name.
        if (this.eliteLevel > 0) {
            applyEliteName();
        }
    }

    @Override
    public void method_18008(class_1914 offer) {
        super.method_18008(offer);
        // Offers failing method_8255 return here, so they neither count toward nor trigger a
        // promotion.
        if (!offer.method_8255()) return;

        completedTrades++;
        checkElitePromotion();
    }

    private void checkElitePromotion() {
        // The threshold uses the level before promotion: level 0 needs 5 trades, level 1 needs 7
        // and level 2 needs 9. Because the count is checked once per trade, each trade promotes at
        // most one level.
        int requiredTrades = 5 + (eliteLevel * 2); // 5, 7, 9 for stars 1, 2, 3

        if (completedTrades >= requiredTrades && eliteLevel < 3) {
            eliteLevel++;
            applyEliteName();

            // Add higher-tier trades
            class_1916 offers = method_8264();
            addEliteTrades(offers, eliteLevel);

            // Promotion effect
            if (this.method_37908() instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11220,
                        this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 30, 0.5, 1.0, 0.5, 0.2);
            }
        }
    }

    private void applyEliteName() {
        // Example: a level 2 Packet Runner is shown as ★★ Packet Runner ★★, and the name is made
        // visible.
        String baseName = switch (merchantType) {
            case PACKET_RUNNER -> "Packet Runner";
            case PROTOCOL_BROKER -> "Protocol Broker";
            case QUANTUM_COURIER -> "Quantum Courier";
        };
        String stars = "★".repeat(eliteLevel);
        this.method_5665(class_2561.method_43470(stars + " " + baseName + " " + stars).method_27692(class_124.field_1065));
        this.method_5880(true);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Particles for elite merchants
        if (eliteLevel > 0 && this.method_37908().method_8510() % 20 == 0) {
            if (this.method_37908() instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11207,
                        this.method_23317(), this.method_23318() + 1.5, this.method_23321(), eliteLevel, 0.3, 0.3, 0.3, 0.01);
            }
        }
    }

    @Override
    protected void method_7237() {
        // Base trades come first, then levels 1 through eliteLevel in order, so a level 2 merchant
        // ends up with its five base offers followed by the level 1 and level 2 pairs, nine in
        // all.
        class_1916 offers = this.method_8264();

        // Base trades per merchant type
        switch (merchantType) {
            case PACKET_RUNNER -> {
                fillPacketRunnerTrades(offers);
            }
            case PROTOCOL_BROKER -> {
                fillProtocolBrokerTrades(offers);
            }
            case QUANTUM_COURIER -> {
                fillQuantumCourierTrades(offers);
            }
        }

        // Apply elite trades if this merchant is above elite level 0
        for (int i = 1; i <= eliteLevel; i++) {
            addEliteTrades(offers, i);
        }
    }

    /**
     * Each type's table adds two offers for levels 1 to 3 and nothing for any other level; the
     * first offer of each level spends CLOUD_CREDITS, and the second takes vanilla items as its
     * first input.
     */
    private void addEliteTrades(class_1916 offers, int level) {
        switch (merchantType) {
            case PACKET_RUNNER -> addPacketRunnerElite(offers, level);
            case PROTOCOL_BROKER -> addProtocolBrokerElite(offers, level);
            case QUANTUM_COURIER -> addQuantumCourierElite(offers, level);
        }
    }

    /**
     * Level 3's second offer uses the three-stack form: two inputs, then the output.
     */
    private void addPacketRunnerElite(class_1916 offers, int level) {
        switch (level) {
            case 1 -> {
                offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 6),
                        new class_1799(ModMaterialsT3.QUANTUM_CLOUD_SHARD, 4), 3, 15, 0.05f));
                offers.add(new class_1914(new class_1799(class_1802.field_8477, 4),
                        new class_1799(class_1802.field_27070, 1), 2, 10, 0.05f));
            }
            case 2 -> {
                offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 10),
                        new class_1799(ModMaterialsT3.CLOUD_EDGE_PEARL, 2), 2, 20, 0.05f));
                offers.add(new class_1914(new class_1799(class_1802.field_8687, 16),
                        new class_1799(class_1802.field_38746, 2), 2, 15, 0.05f));
            }
            case 3 -> {
                offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 16),
                        new class_1799(class_1802.field_8137, 1), 1, 30, 0.05f));
                offers.add(new class_1914(new class_1799(class_1802.field_8477, 8),
                        new class_1799(ModMaterials.CLOUD_CREDITS, 4),
                        new class_1799(class_1802.field_8288, 1), 1, 30, 0.05f));
            }
        }
    }

    private void addProtocolBrokerElite(class_1916 offers, int level) {
        switch (level) {
            case 1 -> {
                offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 8),
                        new class_1799(ModArmors.NETHERLINK_PLATING, 1), 3, 15, 0.05f));
                offers.add(new class_1914(new class_1799(class_1802.field_22021, 2),
                        new class_1799(class_1802.field_8367, 1), 1, 20, 0.05f));
            }
            case 2 -> {
                offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 12),
                        new class_1799(ModArmors.CLOUDSTEEL_PLATING, 1), 2, 20, 0.05f));
                offers.add(new class_1914(new class_1799(class_1802.field_8477, 6),
                        new class_1799(class_1802.field_8547, 1), 1, 30, 0.05f));
            }
            case 3 -> {
                offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 20),
                        new class_1799(class_1802.field_22020, 2), 1, 30, 0.05f));
                offers.add(new class_1914(new class_1799(class_1802.field_8137, 1),
                        new class_1799(ModMaterials.CLOUD_CREDITS, 8),
                        new class_1799(class_1802.field_8833, 1), 1, 30, 0.05f));
            }
        }
    }

    private void addQuantumCourierElite(class_1916 offers, int level) {
        switch (level) {
            case 1 -> {
                offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 6),
                        new class_1799(ModRunes.DEPLOYED_RUNE, 2), 3, 15, 0.05f));
                offers.add(new class_1914(new class_1799(class_1802.field_8634, 8),
                        new class_1799(class_1802.field_8449, 4), 3, 10, 0.05f));
            }
            case 2 -> {
                offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 10),
                        new class_1799(ModTomes.GRIMOIRE_OF_THE_ARCHITECT, 1), 1, 25, 0.05f));
                offers.add(new class_1914(new class_1799(class_1802.field_8477, 4),
                        new class_1799(class_1802.field_8287, 16), 3, 15, 0.05f));
            }
            case 3 -> {
                offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 16),
                        new class_1799(ModRunes.QUANTUM_RUNE, 16), 2, 30, 0.05f));
                offers.add(new class_1914(new class_1799(class_1802.field_8137, 1),
                        new class_1799(class_1802.field_8613, 8),
                        new class_1799(class_1802.field_8301, 4), 1, 30, 0.05f));
            }
        }
    }

    /**
     * Two-stack offers are input then output, three-stack offers are two inputs then output,
     * followed by max uses, experience reward and price multiplier. The first offer here takes 32
     * CLOUD_SHARD for 2 CLOUD_CREDITS, up to 4 times.
     */
    private void fillPacketRunnerTrades(class_1916 offers) {
        offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_SHARD, 32),
                new class_1799(ModMaterials.CLOUD_CREDITS, 2), 4, 5, 0.05f));
        offers.add(new class_1914(new class_1799(class_1802.field_8725, 8),
                new class_1799(class_1802.field_8759, 4),
                new class_1799(ModRunes.PACKET_RUNE, 6), 6, 5, 0.05f));
        offers.add(new class_1914(new class_1799(class_1802.field_8620, 32),
                new class_1799(ModIngots.DATAFLOW_INGOT, 2), 4, 10, 0.05f));
        offers.add(new class_1914(new class_1799(ModDusts.CLOUD_DUST, 12),
                new class_1799(ModMaterials.REFINED_SILICON, 2), 6, 5, 0.05f));
        offers.add(new class_1914(new class_1799(class_1802.field_8477, 1),
                new class_1799(ModMaterials.CLOUD_SHARD, 8),
                new class_1799(ModMaterials.CIRCUIT_BOARD, 2), 4, 10, 0.05f));
    }

    /**
     * Three of these five offers take CLOUD_CREDITS as an input, and the first one pays credits
     * out.
     */
    private void fillProtocolBrokerTrades(class_1916 offers) {
        offers.add(new class_1914(new class_1799(ModMaterialsT2.BLAZING_CLOUD_SHARD, 48),
                new class_1799(ModMaterials.CLOUD_CREDITS, 4), 4, 5, 0.05f));
        offers.add(new class_1914(new class_1799(class_1802.field_8371, 1),
                new class_1799(ModMaterials.CLOUD_CREDITS, 4),
                new class_1799(ModMaterials.INACTIVE_SWORD_CORE, 1), 3, 10, 0.05f));
        offers.add(new class_1914(new class_1799(class_1802.field_8695, 16),
                new class_1799(ModMaterialsT2.BLAZING_CLOUD_SHARD, 8),
                new class_1799(ModIngots.NETHERLINK_INGOT, 2), 4, 10, 0.05f));
        offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 4),
                new class_1799(ModArmors.DATAFLOW_PLATING, 1), 3, 10, 0.05f));
        offers.add(new class_1914(new class_1799(class_1802.field_22020, 1),
                new class_1799(ModMaterials.CLOUD_CREDITS, 12),
                new class_1799(ModArmors.QUANTUM_PLATING, 1), 2, 15, 0.05f));
    }

    /**
     * Four of these five offers cost CLOUD_CREDITS, and none pays credits out.
     */
    private void fillQuantumCourierTrades(class_1916 offers) {
        offers.add(new class_1914(new class_1799(class_1802.field_8634, 4),
                new class_1799(ModMaterialsT3.QUANTUM_CLOUD_SHARD, 4),
                new class_1799(ModRunes.QUANTUM_RUNE, 4), 4, 10, 0.05f));
        offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 4),
                new class_1799(ModTomes.HACKERS_NOTEBOOK, 1), 2, 10, 0.05f));
        offers.add(new class_1914(new class_1799(ModMaterials.CLOUD_CREDITS, 8),
                new class_1799(ModTomes.TOME_OF_THE_PIPELINE, 1), 2, 15, 0.05f));
        offers.add(new class_1914(new class_1799(ModRunes.COMPILED_RUNE, 2),
                new class_1799(ModMaterials.CLOUD_CREDITS, 2),
                new class_1799(ModRunes.DEPLOYED_RUNE, 1), 4, 10, 0.05f));
        offers.add(new class_1914(new class_1799(class_1802.field_8137, 1),
                new class_1799(ModMaterials.CLOUD_CREDITS, 12),
                new class_1799(ModTomes.THE_SERVERLESS_BIBLE, 1), 1, 30, 0.05f));
    }
}
