// Stand-in for the host type EntityType (net.minecraft.class_1299); not the real host.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * Only these five types are registered here, unlike the game, which registers every entity
     * type.
     */
    public static final class_1299<class_1642> field_6051 = register("zombie", class_1642::new, class_1311.field_6302, 0.6f, 1.95f);
    public static final class_1299<class_1560> field_6091 = register("enderman", class_1560::new, class_1311.field_6302, 0.6f, 2.9f);
    public static final class_1299<class_1495> field_6067 = register("donkey", class_1495::new, class_1311.field_6294, 1.4f, 1.5f);
    public static final class_1299<class_1542> field_6052 = register("item", (t, w) -> new class_1542(t, w), class_1311.field_17715, 0.25f, 0.25f);
    public static final class_1299<class_1657> field_6097 = register("player", null, class_1311.field_17715, 0.6f, 1.8f);

    private final class_4049<T> factory;
    private final class_4048 dimensions;

    /**
     * The spawn group is dropped here; the game's EntityType keeps it and returns it from
     * getSpawnGroup.
     */
    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_1311 group, float w, float h) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", id),
                new class_1299<>(factory, group, class_4048.method_18385(w, h)));
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }
    public class_4048 method_18386() { return dimensions; }

    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    /** The type is raw so factories may take a wider entity type, as the mod's lambdas do. */
    @SuppressWarnings("rawtypes")
    public interface class_4049<T extends class_1297> {
        T create(class_1299 type, class_1937 world);
    }
}
