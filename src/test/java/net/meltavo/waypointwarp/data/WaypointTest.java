/*
 * Checks Waypoint on its own and gives the other tests two helpers. waypoint builds one with every
 * field set and a chosen radius, and fields flattens one into a list so two waypoints compare
 * field by field.
 */
package net.meltavo.waypointwarp.data;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

public class WaypointTest {
    /** From (1, 64, 2) in the overworld to (-20, 70, 30) in the nether, with every effect. */
    public static Waypoint waypoint(String name, double radius) {
        return new Waypoint(name, new class_243(1, 64, 2), new class_243(-20, 70, 30), radius,
                "minecraft:portal", "minecraft:lightning_bolt", 2.0,
                new class_2960("overworld"), new class_2960("the_nether"),
                "minecraft:entity.enderman.teleport", 0.5f, 1.5f, 90f, -10f);
    }

    /** Every field of a waypoint, to compare two of them. */
    public static List<Object> fields(Waypoint w) {
        return Arrays.asList(w.getName(), w.getPos1().field_1352, w.getPos1().field_1351, w.getPos1().field_1350,
                w.getPos2().field_1352, w.getPos2().field_1351, w.getPos2().field_1350, w.getRadius(),
                w.getParticleId(), w.getSummonEntityId(), w.getSummonDy(), w.getFromDimension(), w.getToDimension(),
                w.getSoundId(), w.getSoundVolume(), w.getSoundPitch(), w.getToYaw(), w.getToPitch());
    }

    @Test
    void radiusHasAFloorOfATenthInConstructorAndSetter() {
        Waypoint wp = waypoint("gate", -5);
        assertEquals(0.1, wp.getRadius());
        wp.setRadius(0);
        assertEquals(0.1, wp.getRadius());
    }

    @Test
    void isInRangeIsInclusiveAndFalseWithoutAPosition() {
        Waypoint wp = waypoint("gate", 3);
        // Source (1, 64, 2), radius 3: x = 4 is exactly 3 away and counts, while x = 4.01 is 3.01
        // away and does not.
        assertTrue(wp.isInRange(new class_243(4, 64, 2)));
        assertFalse(wp.isInRange(new class_243(4.01, 64, 2)));
        assertFalse(wp.isInRange(null));
        wp.setPos1(null);
        assertFalse(wp.isInRange(new class_243(1, 64, 2)));
    }

    @Test
    void nbtRoundTripKeepsEveryField() {
        Waypoint wp = waypoint("gate", 3);
        // Field lists are compared, so the rebuilt waypoint need not be the same object or define
        // equals.
        assertEquals(fields(wp), fields(Waypoint.fromNbt(wp.toNbt())));
    }

    @Test
    void missingOptionalKeysGiveNullIdsNoLiftAndFullVolumeAndPitch() {
        // Only a name is stored: positions, summonDy, yaw and pitch come back 0, ids and
        // dimensions null, radius the 0.1 floor, and volume and sound pitch 1.
        class_2487 nbt = new class_2487();
        nbt.method_10582("name", "bare");
        assertEquals(Arrays.asList("bare", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.1, null, null, 0.0, null, null, null,
                1.0f, 1.0f, 0f, 0f), fields(Waypoint.fromNbt(nbt)));
    }
}
