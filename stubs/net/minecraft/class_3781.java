// Stand-in for the host type SinglePoolElement (net.minecraft.class_3781); not the real host.
package net.minecraft;

import java.util.function.Function;

public class class_3781 extends class_3784 {
    public final String location;

    private class_3781(String location, class_3785.class_3786 projection) {
        super(projection);
        this.location = location;
    }

    public static Function<class_3785.class_3786, class_3781> method_30434(String location) {
        return projection -> new class_3781(location, projection);
    }
}
