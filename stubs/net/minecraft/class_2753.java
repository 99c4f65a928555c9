// Stand-in for the host type DirectionProperty (net.minecraft.class_2753); not the real host.
package net.minecraft;

import java.util.List;

public class class_2753 extends class_2769<class_2350> {
    protected class_2753(String name, List<class_2350> values) {
        super(name, values);
    }
}
