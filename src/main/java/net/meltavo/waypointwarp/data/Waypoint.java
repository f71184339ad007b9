/*
 * Holds one named waypoint: a source point pos1 with a radius, and a destination point pos2 with a
 * facing yaw and pitch. It also has optional ids for the dimension at each end, and optional ids
 * for a summoned entity, a particle and a sound, with their offset, volume and pitch. Every field
 * except the name can be changed in place through setters. toNbt writes the fields into a
 * class_2487 under fixed string keys. fromNbt reads them back and builds the object through the
 * constructor, so the radius floor is applied again on load.
 */
package net.meltavo.waypointwarp.data;

import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

public class Waypoint {
    private final String name;
    private class_243 pos1;
    private class_243 pos2;
    /**
     * At least 0.1, enforced by both the constructor and setRadius.
     */
    private double radius;
    /**
     * For particleId, summonEntityId and soundId, null means that effect is not used: toNbt omits
     * null ids, and fromNbt restores absent keys as null.
     */
    private String particleId;
    private String summonEntityId;
    /**
     * Added to pos1's y coordinate where the summoned entity is placed; loads as 0.0 when the key
     * is missing.
     */
    private double summonDy;
    /**
     * A null fromDimension matches whatever world the player is in, and a null toDimension keeps
     * the player in their current world.
     */
    private class_2960 fromDimension;
    private class_2960 toDimension;
    private String soundId;
    /**
     * Saved only when soundId is non-null; otherwise both load back as 1.0f.
     */
    private float soundVolume;
    private float soundPitch;
    private float toYaw;
    private float toPitch;

    public Waypoint(String name, class_243 pos1, class_243 pos2, double radius,
                     String particleId, String summonEntityId, double summonDy,
                     class_2960 fromDimension, class_2960 toDimension,
                     String soundId, float soundVolume, float soundPitch, float toYaw, float toPitch) {
        this.name = name;
        this.pos1 = pos1;
        this.pos2 = pos2;
        // Clamped, so a radius of 0 or -5 becomes 0.1, while 2.5 is kept as is.
        this.radius = Math.max(0.1, radius);
        this.particleId = particleId;
        this.summonEntityId = summonEntityId;
        this.summonDy = summonDy;
        this.fromDimension = fromDimension;
        this.toDimension = toDimension;
        this.soundId = soundId;
        this.soundVolume = soundVolume;
        this.soundPitch = soundPitch;
        this.toYaw = toYaw;
        this.toPitch = toPitch;
    }

    public String getName() { return name; }
    public class_243 getPos1() { return pos1; }
    public class_243 getPos2() { return pos2; }
    public double getRadius() { return radius; }
    public String getParticleId() { return particleId; }
    public String getSummonEntityId() { return summonEntityId; }
    public double getSummonDy() { return summonDy; }
    public class_2960 getFromDimension() { return fromDimension; }
    public class_2960 getToDimension() { return toDimension; }
    public String getSoundId() { return soundId; }
    public float getSoundVolume() { return soundVolume; }
    public float getSoundPitch() { return soundPitch; }
    public float getToYaw() { return toYaw; }
    public float getToPitch() { return toPitch; }

    public void setToYaw(float yaw) { this.toYaw = yaw; }
    public void setToPitch(float pitch) { this.toPitch = pitch; }

    public void setPos1(class_243 pos) { this.pos1 = pos; }
    public void setPos2(class_243 pos) { this.pos2 = pos; }
    public void setRadius(double radius) { this.radius = Math.max(0.1, radius); }
    public void setParticleId(String id) { this.particleId = id; }
    public void setSummonEntityId(String id) { this.summonEntityId = id; }
    public void setSummonDy(double dy) { this.summonDy = dy; }
    public void setFromDimension(class_2960 id) { this.fromDimension = id; }
    public void setToDimension(class_2960 id) { this.toDimension = id; }
    public void setSoundId(String id) { this.soundId = id; }
    public void setSoundVolume(float v) { this.soundVolume = v; }
    public void setSoundPitch(float p) { this.soundPitch = p; }

    /**
     * Returns false instead of throwing when either position is null; otherwise it compares
     * playerPos.method_1022(pos1) with radius inclusively, so a value exactly equal to radius
     * counts as in range.
     */
    public boolean isInRange(class_243 playerPos) {
        if (playerPos == null || this.pos1 == null) {
            return false;
        }
        return playerPos.method_1022(this.pos1) <= this.radius;
    }

    /**
     * pos1 and pos2 are dereferenced directly, so both must be non-null or this throws
     * NullPointerException; the save loop in WaypointPersistentState catches that and leaves this
     * waypoint out.
     */
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("name", this.name);
        nbt.method_10549("pos1x", this.pos1.field_1352);
        nbt.method_10549("pos1y", this.pos1.field_1351);
        nbt.method_10549("pos1z", this.pos1.field_1350);
        nbt.method_10549("pos2x", this.pos2.field_1352);
        nbt.method_10549("pos2y", this.pos2.field_1351);
        nbt.method_10549("pos2z", this.pos2.field_1350);
        nbt.method_10548("toYaw", this.toYaw);
        nbt.method_10548("toPitch", this.toPitch);
        nbt.method_10549("radius", this.radius);
        if (this.particleId != null) nbt.method_10582("particleId", this.particleId);
        if (this.summonEntityId != null) nbt.method_10582("summonEntityId", this.summonEntityId);
        nbt.method_10549("summonDy", this.summonDy);
        // Dimension ids are stored as their toString text and turned back into class_2960 by
        // fromNbt.
        if (this.fromDimension != null) nbt.method_10582("fromDimension", this.fromDimension.toString());
        if (this.toDimension != null) nbt.method_10582("toDimension", this.toDimension.toString());
        // Volume and pitch are saved only with a sound id, so a waypoint with no sound and volume
        // 0.3 loads back with volume 1.0f.
        if (this.soundId != null) {
            nbt.method_10582("soundId", this.soundId);
            nbt.method_10548("soundVolume", this.soundVolume);
            nbt.method_10548("soundPitch", this.soundPitch);
        }
        return nbt;
    }

    /**
     * name, both positions, yaw, pitch and radius are read with no presence check, while each
     * optional key falls back to null, 0.0 or 1.0f when absent; an exception thrown here is caught
     * per entry by WaypointPersistentState.fromNbt, which skips this waypoint.
     */
    public static Waypoint fromNbt(class_2487 nbt) {
        String name = nbt.method_10558("name");
        class_243 p1 = new class_243(nbt.method_10574("pos1x"), nbt.method_10574("pos1y"), nbt.method_10574("pos1z"));
        class_243 p2 = new class_243(nbt.method_10574("pos2x"), nbt.method_10574("pos2y"), nbt.method_10574("pos2z"));
        float toYaw = nbt.method_10583("toYaw");
        float toPitch = nbt.method_10583("toPitch");
        double radius = nbt.method_10574("radius");
        String particle = nbt.method_10545("particleId") ? nbt.method_10558("particleId") : null;
        String summonId = nbt.method_10545("summonEntityId") ? nbt.method_10558("summonEntityId") : null;
        double summonDy = nbt.method_10545("summonDy") ? nbt.method_10574("summonDy") : 0.0;
        class_2960 fromDim = nbt.method_10545("fromDimension") ? new class_2960(nbt.method_10558("fromDimension")) : null;
        class_2960 toDim = nbt.method_10545("toDimension") ? new class_2960(nbt.method_10558("toDimension")) : null;
        String soundId = nbt.method_10545("soundId") ? nbt.method_10558("soundId") : null;
        float soundVolume = nbt.method_10545("soundVolume") ? nbt.method_10583("soundVolume") : 1.0f;
        float soundPitch = nbt.method_10545("soundPitch") ? nbt.method_10583("soundPitch") : 1.0f;
        // Going through the constructor re-applies the floor, so a stored radius of 0.05 loads as
        // 0.1.
        return new Waypoint(name, p1, p2, radius, particle, summonId, summonDy, fromDim, toDim, soundId, soundVolume, soundPitch, toYaw, toPitch);
    }
}
