package net.minecraft;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for Minecraft's Identifier, "namespace:path", written from the mod's calls; not the real game. */
public class class_2960 {
    /**
     * An empty namespace fails here; Minecraft's Identifier reads ":path" as minecraft:path.
     */
    private static final Pattern VALID = Pattern.compile("(?:([a-z0-9_.-]+):)?([a-z0-9_./-]+)");
    private final String id;

    public class_2960(String id) {
        Matcher matcher = VALID.matcher(id);
        if (!matcher.matches()) throw new IllegalArgumentException("Invalid identifier: " + id);
        this.id = (matcher.group(1) == null ? "minecraft" : matcher.group(1)) + ":" + matcher.group(2);
    }

    public static class_2960 method_12829(String id) {
        try {
            return new class_2960(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() { return id; }

    @Override
    public boolean equals(Object o) { return o instanceof class_2960 other && id.equals(other.id); }

    @Override
    public int hashCode() { return id.hashCode(); }
}
