// Stand-in for the host type StatusEffect (net.minecraft.class_1291); not the real host.
package net.minecraft;

public class class_1291 {
    public class_2561 method_5560() {
        return class_2561.method_43470(("effect." + class_7923.field_41174.method_10221(this)).replace(':', '.'));
    }
}
