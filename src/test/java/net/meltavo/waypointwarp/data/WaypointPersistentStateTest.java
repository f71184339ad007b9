/*
 * Checks the waypoint store a server keeps: one instance per server, entries keyed by name, and
 * what a save carries over. Round trips save through the host and read the folder with a new
 * server, so a change shows up only once the state was marked. The last test builds the stored NBT
 * by hand and calls fromNbt directly.
 */
package net.meltavo.waypointwarp.data;

import static net.meltavo.waypointwarp.data.WaypointTest.fields;
import static net.meltavo.waypointwarp.data.WaypointTest.waypoint;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Set;

import net.meltavo.waypointwarp.data.state.WaypointPersistentState;
import net.minecraft.class_2487;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WaypointPersistentStateTest {
    @TempDir
    Path save;

    private WaypointPersistentState loadedByANewServer() {
        return WaypointPersistentState.get(new MinecraftServer(save));
    }

    @Test
    void theServerHasOneStateThatAddsReplacesRemovesAndClears() {
        MinecraftServer server = new MinecraftServer(save);
        WaypointPersistentState state = WaypointPersistentState.get(server);
        assertSame(state, WaypointPersistentState.get(server));
        Waypoint replacement = waypoint("gate", 5);
        state.addWaypoint(waypoint("gate", 3));
        // A second add under gate replaces the first, so the radius-5 waypoint is the one
        // returned.
        state.addWaypoint(replacement);
        state.addWaypoint(waypoint("other", 3));
        assertSame(replacement, state.getWaypoint("gate"));
        state.removeWaypoint("gate");
        assertFalse(state.hasWaypoint("gate"));
        assertNull(state.getWaypoint("gate"));
        assertTrue(state.hasWaypoint("other"));
        // The read-only view refuses changes; getAllWaypoints, used below, hands out the live map.
        assertThrows(UnsupportedOperationException.class, () -> state.getAllWaypointsReadOnly().remove("other"));
        state.clear();
        assertTrue(state.getAllWaypoints().isEmpty());
    }

    @Test
    void onlyChangesMarkTheStateForTheHostsSave() throws Exception {
        MinecraftServer server = new MinecraftServer(save);
        WaypointPersistentState state = WaypointPersistentState.get(server);
        state.addWaypoint(waypoint("gate", 3));
        server.save();
        assertTrue(loadedByANewServer().hasWaypoint("gate"));
        // A change through the live map is saved only with the next change that marks the state.
        state.getAllWaypoints().put("unmarked", waypoint("unmarked", 3));
        // Removing a name that is not there leaves the state unmarked, so this save still skips
        // unmarked.
        state.removeWaypoint("missing");
        server.save();
        assertFalse(loadedByANewServer().hasWaypoint("unmarked"));
        // This removal marks the state, and the save then writes the whole map, unmarked included.
        state.removeWaypoint("gate");
        server.save();
        assertEquals(Set.of("unmarked"), loadedByANewServer().getAllWaypoints().keySet());
        state.clear();
        server.save();
        assertTrue(loadedByANewServer().getAllWaypoints().isEmpty());
    }

    @Test
    void aNewServerLoadsTheSavedFieldsAndSkipsAnEntryThatCantBeRebuilt() throws Exception {
        MinecraftServer server = new MinecraftServer(save);
        Waypoint wp = waypoint("gate", 3);
        WaypointPersistentState.get(server).addWaypoint(wp);
        server.save();
        assertEquals(fields(wp), fields(loadedByANewServer().getWaypoint("gate")));

        // broken's toDimension does not parse as an identifier, so fromNbt drops that entry while
        // gate, stored beside it under waypoints, still loads.
        class_2487 broken = waypoint("broken", 3).toNbt();
        broken.method_10582("toDimension", "Not A Dimension");
        class_2487 entries = new class_2487();
        entries.method_10566("broken", broken);
        entries.method_10566("gate", wp.toNbt());
        class_2487 nbt = new class_2487();
        nbt.method_10566("waypoints", entries);
        assertEquals(Set.of("gate"), WaypointPersistentState.fromNbt(nbt).getAllWaypoints().keySet());
    }
}
