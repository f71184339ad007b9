package net.minecraft;

import java.util.function.BiFunction;

/** Stand-in for Minecraft's EntityType: creates entities of its type. */
public class class_1299<T extends class_1297> {
    private final class_2960 id;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(class_2960 id, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /**
     * Always builds through the factory here, unlike Minecraft, which returns null when the type's
     * feature is disabled in that world.
     */
    public T method_5883(class_1937 world) { return factory.apply(this, world); }

    @Override
    public String toString() { return id.toString(); }
}
