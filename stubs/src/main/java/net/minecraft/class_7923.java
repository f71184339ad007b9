package net.minecraft;

/** Stand-in for Minecraft's Registries, each holding a few vanilla entries. */
public class class_7923 {
    /**
     * Makes plain entities; Minecraft's Entity is abstract, built per type.
     */
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(
            id -> new class_1299<>(id, class_1297::new), "lightning_bolt", "pig", "armor_stand");
    public static final class_2378<class_2396> field_41180 = new class_2378<>(
            id -> id.toString().equals("minecraft:dust") ? new class_2396() : new class_2400(id),
            "portal", "flame", "end_rod", "dust");
    public static final class_2378<class_3414> field_41172 = new class_2378<>(
            class_3414::new, "entity.enderman.teleport", "block.portal.travel");
}
