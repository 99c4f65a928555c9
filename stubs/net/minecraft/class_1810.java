// Stand-in for the host type PickaxeItem (net.minecraft.class_1810); not the real host.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class class_1810 extends class_1792 {
    private static Set<class_2960> mineable;

    public class_1810(class_1793 settings) {
        super(settings);
    }

    /** Suits the blocks of the minecraft:mineable/pickaxe tag, read from every data/minecraft/tags/blocks/mineable/pickaxe.json. */
    @Override
    public boolean method_7856(class_2680 state) {
        if (mineable == null) {
            Set<class_2960> ids = new HashSet<>();
            try {
                for (URL url : Collections.list(class_1810.class.getClassLoader().getResources("data/minecraft/tags/blocks/mineable/pickaxe.json")))
                    try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        for (JsonElement id : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values")) ids.add(new class_2960(id.getAsString()));
                    }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the pickaxe tag", e);
            }
            mineable = ids;
        }
        // Mining level is ignored: any listed block suits, whereas Minecraft also checks
        // needs_diamond_tool and similar tags.
        return mineable.contains(class_7923.field_41175.method_10221(state.method_26204()));
    }
}
