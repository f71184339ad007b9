/*
 * Runs the mod once as a plain program. Loading the mod registers its tick callback. A server over
 * a temporary save folder then gets one waypoint and two overworld players, and ticks once. The
 * program prints each player's world, position and facing, what each world recorded, and the
 * handler's lastTickMicros. Last, it prints the waypoint as a second server reads it back from the
 * folder after a save.
 */
package net.meltavo.waypointwarp;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.ModLoader;
import net.meltavo.waypointwarp.data.Waypoint;
import net.meltavo.waypointwarp.data.WaypointTest;
import net.meltavo.waypointwarp.data.state.WaypointPersistentState;
import net.meltavo.waypointwarp.data.tick.WaypointTickHandler;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The example: plays the host and a caller of the mod, on the stand-in host. */
public class WaypointWarpExample {
    public static void main(String[] args) throws Exception {
        // Must come before the tick, which reaches the mod only through the callback registered
        // here.
        ModLoader.loadMods();
        Path save = Files.createTempDirectory("waypointwarp");
        MinecraftServer server = new MinecraftServer(save);
        WaypointPersistentState.get(server).addWaypoint(new Waypoint("to_nether", new class_243(0, 64, 0),
                new class_243(8, 70, 8), 2, "minecraft:portal", "minecraft:lightning_bolt", 1,
                new class_2960("overworld"), new class_2960("the_nether"), "minecraft:block.portal.travel", 1f, 0.8f, 180f, 0f));
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        List<class_3222> players = server.method_3760().method_14571();
        // The source is (0, 64, 0) with radius 2: x = 1 is 1 block away and warps, while x = 30 is
        // 30 blocks away and stays.
        for (double x : new double[] {1, 30}) {
            class_3222 player = new class_3222(overworld);
            player.method_5808(x, 64, 0, 0f, 0f);
            players.add(player);
        }
        server.tick();
        for (class_3222 p : players) {
            System.out.printf("player in %s at %s facing %s, %s%n", p.method_51469().method_27983().method_29177(), at(p), p.yaw, p.pitch);
        }
        for (class_3218 w : List.of(overworld, server.method_3847(class_1937.field_25180))) {
            System.out.printf("%s recorded entities %s, particles %s, sounds %s%n", w.method_27983().method_29177(),
                    w.entities.stream().map(e -> e.type + " at " + at(e)).toList(), w.particles, w.sounds);
        }
        System.out.println("lastTickMicros: " + WaypointTickHandler.lastTickMicros);
        server.save();
        // A new server over the same folder shows what save() wrote, not the live object.
        for (Waypoint wp : WaypointPersistentState.get(new MinecraftServer(save)).getAllWaypointsReadOnly().values()) {
            System.out.println("a new server loads " + WaypointTest.fields(wp));
        }
    }

    private static String at(class_1297 e) {
        return "(" + e.method_23317() + ", " + e.method_23318() + ", " + e.method_23321() + ")";
    }
}
