// Stand-in for the host type ExperienceDroppingBlock (net.minecraft.class_2431); not the real host.
package net.minecraft;

public class class_2431 extends class_2248 {
    /** Experience dropped when broken. */
    public final class_6019 experience;

    public class_2431(class_4970.class_2251 settings, class_6019 experience) {
        super(settings);
        this.experience = experience;
    }

    @Override
    public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
        super.method_9565(state, world, pos, tool, dropExperience);
        if (dropExperience && tool.enchantmentLevel("minecraft:silk_touch") == 0) world.experienceDropped += experience.method_35008(world.field_9229);
    }
}
