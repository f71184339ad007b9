package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerEntity; the host adds it to the player list. Its entity type is left out. */
public class class_3222 extends class_1297 {
    public boolean spectator;

    public class_3222(class_3218 world) { super(null, world); }

    public boolean method_7325() { return spectator; }

    public class_3218 method_51469() { return (class_3218) world; }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        method_5808(x, y, z, yaw, pitch);
    }
}
