// Stand-in for the host type PointOfInterestType (net.minecraft.class_4158); not the real host.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public record class_4158(Set<class_2680> blockStates, int ticketCount, int searchDistance) {
    private static final Map<class_2680, class_6880<class_4158>> BY_STATE = new HashMap<>();

    /** Internal: ties each of the type's block states to its registry entry. */
    public static void bindStates(class_6880<class_4158> entry) {
        for (class_2680 state : entry.comp_349().blockStates()) BY_STATE.put(state, entry);
    }

    /** Internal: the point of interest a block state stands for. */
    public static Optional<class_6880<class_4158>> forState(class_2680 state) {
        return Optional.ofNullable(BY_STATE.get(state));
    }
}
