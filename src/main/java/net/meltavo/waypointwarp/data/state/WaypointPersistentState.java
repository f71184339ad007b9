/*
 * Keeps every waypoint in one map keyed by name and persists it as the data entry DATA_NAME,
 * through the manager obtained from server.method_3847(class_1937.field_25179). method_75 writes
 * the map as a "waypoints" compound with one child per waypoint, and fromNbt reads it back.
 * addWaypoint, removeWaypoint and clear call method_80 after changing the map.
 */
package net.meltavo.waypointwarp.data.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;
import net.meltavo.waypointwarp.data.Waypoint;

public class WaypointPersistentState extends class_18 {
    private static final String DATA_NAME = "waypointwarp_data";
    /**
     * Adding a waypoint whose name is already present replaces the old entry.
     */
    private final Map<String, Waypoint> waypoints = new HashMap<>();

    public static WaypointPersistentState get(MinecraftServer server) {
        class_26 manager = server.method_3847(class_1937.field_25179)
                .method_17983();
        return manager.method_17924(
                WaypointPersistentState::fromNbt,
                WaypointPersistentState::new,
                DATA_NAME
        );
    }

    /**
     * Data without a "waypoints" key gives an empty state. Each child loads on its own, so a
     * broken entry is logged and skipped while the rest still load; entries are keyed by the name
     * stored inside them, not by the child key.
     */
    public static WaypointPersistentState fromNbt(class_2487 nbt) {
        WaypointPersistentState state = new WaypointPersistentState();
        if (!nbt.method_10545("waypoints")) {
            return state;
        }
        class_2487 wpList = nbt.method_10562("waypoints");
        for (String key : wpList.method_10541()) {
            try {
                Waypoint wp = Waypoint.fromNbt(wpList.method_10562(key));
                state.waypoints.put(wp.getName(), wp);
            } catch (Exception e) {
                System.err.println("[WaypointWarp] Failed to load waypoint '" + key + "': " + e);
            }
        }
        return state;
    }

    /**
     * A waypoint whose toNbt throws, for example because pos2 is null, is logged and left out, and
     * the other waypoints are still written.
     */
    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2487 wrap = new class_2487();
        for (Map.Entry<String, Waypoint> entry : waypoints.entrySet()) {
            try {
                wrap.method_10566(entry.getKey(), entry.getValue().toNbt());
            } catch (Exception e) {
                System.err.println("[WaypointWarp] Failed to save waypoint: " + entry.getKey());
            }
        }
        nbt.method_10566("waypoints", wrap);
        return nbt;
    }

    public void addWaypoint(Waypoint wp) {
        this.waypoints.put(wp.getName(), wp);
        method_80();
    }

    public void removeWaypoint(String name) {
        if (waypoints.remove(name) != null) {
            method_80();
        }
    }

    public Waypoint getWaypoint(String name) {
        return waypoints.get(name);
    }

    public boolean hasWaypoint(String name) {
        return waypoints.containsKey(name);
    }

    /**
     * Returns the live map, so changes made through it do not call method_80 the way addWaypoint
     * and removeWaypoint do.
     */
    public Map<String, Waypoint> getAllWaypoints() {
        return waypoints;
    }

    /**
     * The view rejects changes but still reflects later ones made through this object.
     */
    public Map<String, Waypoint> getAllWaypointsReadOnly() {
        return Collections.unmodifiableMap(waypoints);
    }

    public void clear() {
        this.waypoints.clear();
        method_80();
    }
}
