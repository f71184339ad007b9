/*
 * Drives the mod through the server's tick. The mod is loaded once per class, and each test builds
 * a server over its own temporary folder. Each test adds waypoints from WaypointTest.waypoint to
 * that server's state, places players and calls tick(). The assertions then read each player's
 * world, position and facing, and the entities, particles and sounds the worlds recorded.
 */
package net.meltavo.waypointwarp;

import static net.meltavo.waypointwarp.data.WaypointTest.waypoint;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.ModLoader;
import net.meltavo.waypointwarp.data.Waypoint;
import net.meltavo.waypointwarp.data.state.WaypointPersistentState;
import net.meltavo.waypointwarp.data.tick.WaypointTickHandler;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as the loader starts it from fabric.mod.json, run by the server's tick. */
class WaypointWarpTest {
    @TempDir
    Path save;
    private MinecraftServer server;
    private WaypointPersistentState state;
    private class_3218 overworld, nether, end;

    /**
     * loadMods ignores calls after the first, so the tick callback is registered once for the
     * whole run.
     */
    @BeforeAll
    static void loadMod() { ModLoader.loadMods(); }

    @BeforeEach
    void startServer() {
        server = new MinecraftServer(save);
        state = WaypointPersistentState.get(server);
        overworld = server.method_3847(class_1937.field_25179);
        nether = server.method_3847(class_1937.field_25180);
        end = server.method_3847(class_1937.field_25181);
    }

    /** A player at (x, 64, 2), a waypoint's source being (1, 64, 2). */
    private class_3222 playerAt(class_3218 world, double x) {
        class_3222 player = new class_3222(world);
        player.method_5808(x, 64, 2, 0f, 0f);
        server.method_3760().method_14571().add(player);
        return player;
    }

    /**
     * Every waypoint from WaypointTest.waypoint lands at x = -20 and no player starts there, so x
     * alone tells that a warp happened.
     */
    private static boolean warped(class_3222 player) { return player.method_23317() == -20; }

    @Test
    void aTickWarpsAPlayerAtASourceToItsDestinationDimensionAndFacing() {
        state.addWaypoint(waypoint("gate", 3));
        class_3222 player = playerAt(overworld, 2);
        server.tick();
        assertSame(nether, player.method_51469());
        assertEquals(List.of(-20.0, 70.0, 30.0, 90f, -10f),
                List.of(player.method_23317(), player.method_23318(), player.method_23321(), player.yaw, player.pitch));
    }

    @Test
    void onlyPlayersInTheFromDimensionWithinTheActivationRadiusWarpAndNeverSpectators() {
        state.addWaypoint(waypoint("gate", 12));
        class_3222 inNether = playerAt(nether, 1), spectator = playerAt(overworld, 1);
        // This player stands ACTIVATION_RADIUS + 0.5 blocks from the source (1, 64, 2), and the
        // test expects it to stay.
        class_3222 beyondCap = playerAt(overworld, 1 + WaypointTickHandler.ACTIVATION_RADIUS + 0.5);
        spectator.spectator = true;
        server.tick();
        assertFalse(warped(inNether) || warped(spectator) || warped(beyondCap));
        // With no from-dimension set, the gate also fires for the player in the nether.
        state.getWaypoint("gate").setFromDimension(null);
        server.tick();
        assertTrue(warped(inNether));
    }

    @Test
    void effectsPlayAtTheSourceInTheWorldLeftAndTheSoundWhereThePlayerLands() {
        state.addWaypoint(waypoint("gate", 3));
        state.addWaypoint(waypoint("twin", 3));
        playerAt(overworld, 1);
        server.tick();
        // The bolt is at the source lifted by summonDy: y = 64 + 2.0 = 66, in the overworld the
        // player left.
        class_1297 entity = overworld.entities.get(0);
        assertEquals(List.of(class_7923.field_41177.method_10223(new class_2960("lightning_bolt")), 1.0, 66.0, 2.0),
                List.of(entity.type, entity.method_23317(), entity.method_23318(), entity.method_23321()));
        // Waypoint has no field for particle count, spread or speed, so 20, 0.5 and 0.02 come from
        // the mod itself; y 65 is one block above the source.
        assertEquals(List.of(new class_3218.Particles((class_2400) class_7923.field_41180.method_10223(new class_2960("portal")),
                1, 65, 2, 20, 0.5, 0.5, 0.5, 0.02)), overworld.particles);
        // Two waypoints match, one warp happens: a single entity and a single sound.
        assertEquals(List.of(new class_1937.Sound(class_7923.field_41172.method_10223(new class_2960("entity.enderman.teleport")),
                class_3419.field_15250, -20, 70, 30, 0.5f, 1.5f)), nether.sounds);
        assertEquals(1, overworld.entities.size());
        assertTrue(overworld.sounds.isEmpty() && nether.entities.isEmpty() && nether.particles.isEmpty());
    }

    @Test
    void unknownOrUnparseableIdsAreSkippedAndTheWarpStillHappensInThePlayersWorld() {
        // unknown holds ids that parse but are not registered, plus dust, which is registered but
        // takes parameters, and a dimension with no world; unparseable holds ids that do not parse
        // and no destination.
        Waypoint unknown = waypoint("unknown", 3), unparseable = waypoint("unparseable", 3);
        unknown.setToDimension(new class_2960("nowhere"));
        unparseable.setFromDimension(new class_2960("the_end"));
        unparseable.setToDimension(null);
        for (Waypoint wp : List.of(unknown, unparseable)) {
            String id = wp == unknown ? "minecraft:nothing" : "Not An Id";
            wp.setSummonEntityId(id);
            wp.setParticleId(wp == unknown ? "dust" : id);
            wp.setSoundId(id);
            state.addWaypoint(wp);
        }
        class_3222 inOverworld = playerAt(overworld, 1), inEnd = playerAt(end, 1);
        server.tick();
        // Both land at x = -20 but stay in their own worlds, and neither world records any effect.
        assertTrue(warped(inOverworld) && warped(inEnd));
        assertSame(overworld, inOverworld.method_51469());
        assertSame(end, inEnd.method_51469());
        for (class_3218 world : List.of(overworld, end)) {
            assertTrue(world.entities.isEmpty() && world.particles.isEmpty() && world.sounds.isEmpty());
        }
    }

    @Test
    void aWarpedPlayerPutBackOnASourceWarpsAgainOnlyAfterTwentyTicks() {
        state.addWaypoint(waypoint("gate", 3));
        class_3222 player = playerAt(overworld, 1);
        server.tick();
        // The player is in the nether now; clearing the from-dimension lets the gate act there, so
        // the wait below comes from the earlier warp.
        state.getWaypoint("gate").setFromDimension(null);
        player.method_5808(1, 64, 2, 0f, 0f);
        // The warp came on tick 1; ticks 2 to 20 keep the player still, and tick 21, twenty ticks
        // on, warps it again.
        for (int i = 0; i < 19; i++) server.tick();
        assertFalse(warped(player));
        server.tick();
        assertTrue(warped(player));
    }
}
