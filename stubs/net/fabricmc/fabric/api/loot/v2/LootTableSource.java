// Stand-in for the host type LootTableSource (net.fabricmc.fabric.api.loot.v2.LootTableSource); not the real host.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource {
    VANILLA, MOD
}
