package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's ServerTickEvents: END_SERVER_TICK, fired by the server after each tick. */
public final class ServerTickEvents {
    public static final Event END_SERVER_TICK = new Event();

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }

    /** Stand-in for Fabric API's event: registered callbacks, called in turn through the invoker. */
    public static final class Event {
        private final List<EndTick> callbacks = new ArrayList<>();

        public void register(EndTick callback) { callbacks.add(callback); }

        public EndTick invoker() { return server -> callbacks.forEach(callback -> callback.onEndTick(server)); }
    }
}
