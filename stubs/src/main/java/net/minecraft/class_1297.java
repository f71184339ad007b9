package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's Entity: a type, a world, a position and a facing. */
public class class_1297 {
    public final class_1299<?> type;
    public class_1937 world;
    public float yaw;
    public float pitch;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() { return uuid; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    /**
     * Sets the fields only; Minecraft's Entity also moves its bounding box here.
     */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
