/*
 * Keeps a player's class, sub-job, the tick of the last restriction message and the last recorded
 * move (tick, x and z) in six keys at the root of the player's persistent data. readRoot builds a
 * detached copy from those keys, callers change it through the setters, and copyTo writes all six
 * keys back. A change only reaches the player's data once copyTo runs, so a command or handler
 * must do read, change and copy in that order on the same player.
 */
package zennorio.fronteira.classsystem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * A snapshot of a player's class data, kept at the root of the player's persistent data. Changes are
 * seen by the next readRoot only after copyTo writes them back.
 */
public final class PlayerClassData {
    /**
     * These strings are the keys already stored in player data; renaming one makes existing
     * players read that value as new.
     */
    private static final String CLASS_KEY = "ZennorioClass";
    private static final String SUB_JOB_KEY = "ZennorioSubJob";
    private static final String LAST_RESTRICTION_MESSAGE_TICK_KEY = "ZennorioLastRestrictionMessageTick";
    private static final String LAST_MOVE_TICK_KEY = "ZennorioLastMoveTick";
    private static final String LAST_MOVE_X_KEY = "ZennorioLastMoveX";
    private static final String LAST_MOVE_Z_KEY = "ZennorioLastMoveZ";

    private ZennorioClass zennorioClass;
    private ZennorioSubJob subJob;
    private long lastRestrictionMessageTick;
    private long lastMoveTick;
    private double lastMoveX;
    private double lastMoveZ;

    /**
     * Instances come only from readRoot, so every field is set before any caller sees the object.
     */
    private PlayerClassData() {
    }

    /**
     * A new player reads as no class, ZennorioSubJob.NONE, both ticks at 0 and the last move at
     * x 0, z 0.
     */
    public static PlayerClassData readRoot(Player player) {
        // The live tag is used directly, not a copy, which is why copyTo can write back into it.
        CompoundTag root = player.getPersistentData();
        PlayerClassData data = new PlayerClassData();
        // A missing key reads as an empty string, which ZennorioClass.fromId turns into NONE.
        data.zennorioClass = ZennorioClass.fromId(root.getString(CLASS_KEY));
        data.subJob = ZennorioSubJob.fromId(root.getString(SUB_JOB_KEY));
        // getLong and getDouble give 0 for a missing key, so these fields never need a null check.
        data.lastRestrictionMessageTick = root.getLong(LAST_RESTRICTION_MESSAGE_TICK_KEY);
        data.lastMoveTick = root.getLong(LAST_MOVE_TICK_KEY);
        data.lastMoveX = root.getDouble(LAST_MOVE_X_KEY);
        data.lastMoveZ = root.getDouble(LAST_MOVE_Z_KEY);
        return data;
    }

    /**
     * Writes all six keys every time, so a snapshot read earlier overwrites anything changed in
     * the tag since then, not just the field its caller set.
     */
    public void copyTo(Player player) {
        CompoundTag root = player.getPersistentData();
        // NONE is written as "none", which fromId reads back as NONE, so a round trip keeps the
        // class.
        root.putString(CLASS_KEY, zennorioClass.id);
        root.putString(SUB_JOB_KEY, subJob.id);
        root.putLong(LAST_RESTRICTION_MESSAGE_TICK_KEY, lastRestrictionMessageTick);
        root.putLong(LAST_MOVE_TICK_KEY, lastMoveTick);
        root.putDouble(LAST_MOVE_X_KEY, lastMoveX);
        root.putDouble(LAST_MOVE_Z_KEY, lastMoveZ);
    }

    public ZennorioClass getZennorioClass() {
        return zennorioClass;
    }

    public void setZennorioClass(ZennorioClass zennorioClass) {
        this.zennorioClass = zennorioClass;
    }

    public ZennorioSubJob getSubJob() {
        return subJob;
    }

    public void setSubJob(ZennorioSubJob subJob) {
        this.subJob = subJob;
    }

    public long getLastRestrictionMessageTick() {
        return lastRestrictionMessageTick;
    }

    public void setLastRestrictionMessageTick(long lastRestrictionMessageTick) {
        this.lastRestrictionMessageTick = lastRestrictionMessageTick;
    }

    public long getLastMoveTick() {
        return lastMoveTick;
    }

    public void setLastMoveTick(long lastMoveTick) {
        this.lastMoveTick = lastMoveTick;
    }

    public double getLastMoveX() {
        return lastMoveX;
    }

    public void setLastMoveX(double lastMoveX) {
        this.lastMoveX = lastMoveX;
    }

    public double getLastMoveZ() {
        return lastMoveZ;
    }

    public void setLastMoveZ(double lastMoveZ) {
        this.lastMoveZ = lastMoveZ;
    }
}
