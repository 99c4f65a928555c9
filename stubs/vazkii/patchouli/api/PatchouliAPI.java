// Stand-in for the host type PatchouliAPI (vazkii.patchouli.api.PatchouliAPI); not the real host.
package vazkii.patchouli.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class PatchouliAPI {
    private static final IPatchouliAPI INSTANCE = new IPatchouliAPI();

    public static IPatchouliAPI get() {
        return INSTANCE;
    }

    public static final class IPatchouliAPI {
        /** The book last opened for each player. */
        public final Map<class_3222, class_2960> openBooks = new HashMap<>();

        public void openBookGUI(class_3222 player, class_2960 book) {
            String path = "data/" + book.method_12836() + "/patchouli_books/" + book.method_12832() + "/book.json";
            if (PatchouliAPI.class.getClassLoader().getResource(path) == null) {
                throw new IllegalArgumentException("Book " + book + " does not exist");
            }
            // Only records the book; Patchouli instead sends the player a packet that opens its
            // screen.
            openBooks.put(player, book);
        }
    }
}
