// Stand-in for the host type GlobalPos (net.minecraft.class_4208); not the real host.
package net.minecraft;

public record class_4208(class_5321<class_1937> method_19442, class_2338 method_19446) {
}
