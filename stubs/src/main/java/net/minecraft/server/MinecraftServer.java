package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

/** Stand-in for Minecraft's server over a save folder: its three worlds, a player list and a tick counter. */
public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private int ticks;

    public MinecraftServer(Path saveFolder) {
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(key, new class_26(saveFolder.resolve(key.method_29177().toString().replace(':', '_')))));
        }
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public int method_3780() { return ticks; }

    public class_3324 method_3760() { return playerManager; }

    /** One tick: the counter advances, then Fabric API's END_SERVER_TICK fires. */
    public void tick() {
        ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Writes every world's dirty persistent states. */
    public void save() throws IOException {
        for (class_3218 world : worlds.values()) world.method_17983().save();
    }
}
