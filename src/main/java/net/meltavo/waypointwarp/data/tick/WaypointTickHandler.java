/*
 * Runs once per server tick to move players who stand near a waypoint's pos1 to its pos2, possibly
 * in another world. A player is skipped if method_7325 returns true for them or if they are still
 * on cooldown. For each remaining player, the waypoints from WaypointPersistentState are checked
 * in map order. The first one whose dimension and distance match teleports the player, fires its
 * summon, particle and sound effects, and records the tick in lastTeleport. lastTeleport is static
 * and carries cooldowns from one call to the next.
 */
package net.meltavo.waypointwarp.data.tick;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import net.meltavo.waypointwarp.data.Waypoint;
import net.meltavo.waypointwarp.data.state.WaypointPersistentState;

public class WaypointTickHandler {

    /**
     * Counted in the units of server.method_3780(): a player teleported at 100 is skipped through
     * 119 and may trigger again at 120, since 120 - 100 is not below 20.
     */
    private static final int TELEPORT_COOLDOWN = 20;
    /**
     * Upper bound on the trigger distance for every waypoint, whatever its own radius.
     */
    public static final double ACTIVATION_RADIUS = 8.0;

    // Time spent in the last tick, in microseconds
    public static long lastTickMicros = 0;

    /**
     * Maps a player's UUID to the tick of that player's last teleport.
     */
    private static final Map<UUID, Long> lastTeleport = new HashMap<>();

    public static void onServerTick(MinecraftServer server) {
        long start = System.nanoTime();
        // The state is fetched on every tick, so waypoints that are added or removed take effect
        // on the next tick.
        WaypointPersistentState state = WaypointPersistentState.get(server);

        Map<String, Waypoint> waypoints = state.getAllWaypoints();
        // Even the early return updates lastTickMicros.
        if (waypoints.isEmpty()) {
            lastTickMicros = (System.nanoTime() - start) / 1000;
            return;
        }

        long tick = server.method_3780();

        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.method_7325()) continue;

            UUID pid = player.method_5667();
            Long last = lastTeleport.get(pid);
            if (last != null && (tick - last) < TELEPORT_COOLDOWN) continue;

            class_243 playerPos = player.method_19538();
            class_3218 playerWorld = player.method_51469();

            for (Waypoint wp : waypoints.values()) {
                class_243 pos1 = wp.getPos1();
                class_243 pos2 = wp.getPos2();
                class_2960 fromDim = wp.getFromDimension();
                class_2960 toDim = wp.getToDimension();

                boolean dimensionMatch = true;
                if (fromDim != null) {
                    class_2960 currentDim = playerWorld.method_27983().method_29177();

                    if (!currentDim.equals(fromDim)) {
                        dimensionMatch = false;
                    }
                }

                if (!dimensionMatch) continue;

                // Both checks must pass, so the trigger distance is the smaller of
                // ACTIVATION_RADIUS and the waypoint's radius: a radius of 12 triggers only within
                // 8, and a radius of 3 within 3.
                if (playerPos.method_1022(pos1) <= ACTIVATION_RADIUS && wp.isInRange(playerPos)) {
                    class_3218 targetWorld = playerWorld;
                    // If toDimension is null or the server has no world for it, the player stays
                    // in the current world but is still moved to pos2.
                    if (toDim != null) {
                        class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, toDim);
                        class_3218 worldTarget = server.method_3847(key);
                        if (worldTarget != null) targetWorld = worldTarget;
                    }

                    // The player's coordinates change here, so the sound below, which reads them
                    // afterwards, plays at pos2 in targetWorld, while playerWorld and pos1 still
                    // refer to the place left.
                    player.method_14251(targetWorld, pos2.field_1352, pos2.field_1351, pos2.field_1350, wp.getToYaw(), wp.getToPitch());

                    // Effects are triggered at the source point in the world the player left
                    if (wp.getSummonEntityId() != null) {
                        // An id that fails to parse or is not in the registry skips the effect
                        // with no error; the particle and sound blocks below use the same guard.
                        class_2960 id = class_2960.method_12829(wp.getSummonEntityId());
                        if (id != null && class_7923.field_41177.method_10250(id)) {
                            class_1299<?> type = class_7923.field_41177.method_10223(id);
                            class_1297 entity = type.method_5883(playerWorld);
                            if (entity != null) {
                                // Placed at pos1 raised by summonDy, with zero yaw and pitch.
                                entity.method_5808(pos1.field_1352, pos1.field_1351 + wp.getSummonDy(), pos1.field_1350, 0f, 0f);
                                playerWorld.method_8649(entity);
                            }
                        }
                    }

                    if (wp.getParticleId() != null) {
                        class_2960 particleKey = class_2960.method_12829(wp.getParticleId());
                        // A registered particle that takes parameters, such as dust, is no
                        // class_2400 and is skipped too.
                        if (particleKey != null && class_7923.field_41180.method_10250(particleKey)
                                && class_7923.field_41180.method_10223(particleKey) instanceof class_2400) {
                            class_2400 type = (class_2400) class_7923.field_41180.method_10223(particleKey);
                            // Emitted 1.0 above pos1's y, with a count argument of 20.
                            playerWorld.method_14199(
                                    type,
                                    pos1.field_1352, pos1.field_1351 + 1.0, pos1.field_1350,
                                    20,
                                    0.5, 0.5, 0.5,
                                    0.02
                            );
                        }
                    }

                    if (wp.getSoundId() != null) {
                        class_2960 soundKey = class_2960.method_12829(wp.getSoundId());
                        if (soundKey != null && class_7923.field_41172.method_10250(soundKey)) {
                            class_3414 sound = class_7923.field_41172.method_10223(soundKey);
                            targetWorld.method_43128(
                                    null,
                                    player.method_23317(), player.method_23318(), player.method_23321(),
                                    sound,
                                    class_3419.field_15250,
                                    wp.getSoundVolume(),
                                    wp.getSoundPitch()
                            );
                        }
                    }

                    // Recording the tick starts the cooldown, and the break limits each player to
                    // one waypoint per tick; with overlapping waypoints, the one met first in the
                    // HashMap's iteration order wins.
                    lastTeleport.put(pid, tick);
                    break;
                }
            }
        }

        lastTickMicros = (System.nanoTime() - start) / 1000;
    }
}
