package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/** Stand-in for Minecraft's Registry: entries keyed by Identifier, each made from its id. */
public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final Function<class_2960, T> factory;

    public class_2378(Function<class_2960, T> factory, String... ids) {
        this.factory = factory;
        for (String id : ids) add(id);
    }

    /** Registers a new entry under id, as the game or a mod does at start-up. */
    public T add(String id) {
        class_2960 key = new class_2960(id);
        T value = factory.apply(key);
        entries.put(key, value);
        return value;
    }

    public boolean method_10250(class_2960 id) { return entries.containsKey(id); }

    public T method_10223(class_2960 id) { return entries.get(id); }
}
