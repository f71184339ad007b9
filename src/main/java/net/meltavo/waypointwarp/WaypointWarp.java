package net.meltavo.waypointwarp;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.meltavo.waypointwarp.data.tick.WaypointTickHandler;

/**
 * The mod's start, named in fabric.mod.json: warps run on the end of every server tick.
 */
public class WaypointWarp implements ModInitializer {
    @Override
    public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register(WaypointTickHandler::onServerTick);
    }
}
