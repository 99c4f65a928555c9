/*
 * Generic tome whose tier, cooldown, school and pool are all chosen by the caller. Its cast only
 * shows a message, so what it adds is the raised spell power that SpellTome's attribute modifier
 * exposes.
 */
package com.evsavex.item.tome;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Generic empowered tome of any tier with a +2 spell power bonus
 */
public class EmpoweredTome extends SpellTome {

    private final String poolName;

    public EmpoweredTome(class_1792.class_1793 settings, int tier, int cd, String school, String poolName) {
        super(settings, tier, cd, school);
        this.poolName = poolName;
    }

    @Override protected String getPoolName() { return poolName; }
    @Override protected String getSpellName() { return "Empowered"; }
    @Override protected String getSpellDescription() { return "Empowered tome — +2 bonus spell power"; }
    /**
     * SpellTome calls this from its own constructor, before poolName is assigned, so it must not
     * read instance fields. At tier 3 the power is 7 + 2 = 9.
     */
    @Override protected double getSpellPowerBonus() { return 2.0; }

    @Override
    protected void castSpell(class_1937 world, class_1657 player) {
        player.method_7353(class_2561.method_43470("§5✦ Empowered cast!"), true);
    }
}
