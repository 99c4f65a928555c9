// Stand-in for the host type StructurePoolElement (net.minecraft.class_3784); not the real host.
package net.minecraft;

public abstract class class_3784 {
    public final class_3785.class_3786 projection;

    protected class_3784(class_3785.class_3786 projection) {
        this.projection = projection;
    }
}
