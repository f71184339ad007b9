package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's World: keeps the entities spawned into it and the sounds played, for a run to read back. */
public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");

    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final class_5321<class_1937> key;

    protected class_1937(class_5321<class_1937> key) { this.key = key; }

    private static class_5321<class_1937> key(String id) {
        return class_5321.method_29179(class_7924.field_41223, new class_2960(id));
    }

    public class_5321<class_1937> method_27983() { return key; }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /**
     * Only recorded; a real server world sends the sound to nearby players other than except.
     */
    public void method_43128(class_1297 except, double x, double y, double z, class_3414 sound,
                             class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, category, x, y, z, volume, pitch));
    }

    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {}
}
