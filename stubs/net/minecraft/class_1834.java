// Stand-in for the host type ToolMaterials (net.minecraft.class_1834); not the real host.
package net.minecraft;

public enum class_1834 {
    field_8923(250, 2.0F), field_22033(2031, 4.0F);

    private final int durability;
    private final float attackDamage;

    class_1834(int durability, float attackDamage) {
        this.durability = durability;
        this.attackDamage = attackDamage;
    }

    public int method_8025() { return durability; }

    public float method_8028() { return attackDamage; }
}
