package net.minecraft;

/** Stand-in for Minecraft's DefaultParticleType, known by its id. */
public class class_2400 extends class_2396 {
    private final class_2960 id;

    public class_2400(class_2960 id) { this.id = id; }

    @Override
    public String toString() { return id.toString(); }
}
