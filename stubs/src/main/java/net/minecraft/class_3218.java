package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ServerWorld: its persistent states, and the particles spawned in it. */
public class class_3218 extends class_1937 {
    public final List<Particles> particles = new ArrayList<>();
    private final class_26 stateManager;

    public class_3218(class_5321<class_1937> key, class_26 stateManager) {
        super(key);
        this.stateManager = stateManager;
    }

    public class_26 method_17983() { return stateManager; }

    /**
     * Only recorded; Minecraft's ServerWorld sends the particles to players and returns how many
     * got them.
     */
    public void method_14199(class_2400 particle, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        particles.add(new Particles(particle, x, y, z, count, dx, dy, dz, speed));
    }

    public record Particles(class_2400 type, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {}
}
