package net.minecraft;

/** Stand-in for Minecraft's Registries, each holding a few vanilla entries. */
public class class_7923 {
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(
            id -> new class_1299<>(id, class_1297::new), "lightning_bolt", "pig", "armor_stand");
    public static final class_2378<class_2400> field_41180 = new class_2378<>(
            class_2400::new, "portal", "flame", "end_rod");
    public static final class_2378<class_3414> field_41172 = new class_2378<>(
            class_3414::new, "entity.enderman.teleport", "block.portal.travel");
}
