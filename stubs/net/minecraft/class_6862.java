// Stand-in for the host type TagKey (net.minecraft.class_6862); not the real host.
package net.minecraft;

import java.util.Set;

public final class class_6862<T> {
    public final class_2960 id;
    public final Set<class_5321<T>> members;

    class_6862(class_2960 id, Set<class_5321<T>> members) {
        this.id = id;
        this.members = members;
    }
}
