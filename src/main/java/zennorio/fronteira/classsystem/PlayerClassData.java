package zennorio.fronteira.classsystem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/**
 * A snapshot of a player's class data, kept at the root of the player's persistent data. Changes are
 * seen by the next readRoot only after copyTo writes them back.
 */
public final class PlayerClassData {
    private static final String CLASS_KEY = "ZennorioClass";
    private static final String SUB_JOB_KEY = "ZennorioSubJob";
    private static final String LAST_RESTRICTION_MESSAGE_TICK_KEY = "ZennorioLastRestrictionMessageTick";
    private static final String LAST_MOVE_TICK_KEY = "ZennorioLastMoveTick";

    private ZennorioClass zennorioClass;
    private ZennorioSubJob subJob;
    private long lastRestrictionMessageTick;
    private long lastMoveTick;

    private PlayerClassData() {
    }

    /**
     * A new player reads as no class, ZennorioSubJob.NONE and both ticks at 0.
     */
    public static PlayerClassData readRoot(ServerPlayer player) {
        CompoundTag root = player.getPersistentData();
        PlayerClassData data = new PlayerClassData();
        data.zennorioClass = ZennorioClass.fromId(root.getString(CLASS_KEY));
        data.subJob = ZennorioSubJob.fromId(root.getString(SUB_JOB_KEY));
        data.lastRestrictionMessageTick = root.getLong(LAST_RESTRICTION_MESSAGE_TICK_KEY);
        data.lastMoveTick = root.getLong(LAST_MOVE_TICK_KEY);
        return data;
    }

    public void copyTo(ServerPlayer player) {
        CompoundTag root = player.getPersistentData();
        root.putString(CLASS_KEY, zennorioClass.id);
        root.putString(SUB_JOB_KEY, subJob.id);
        root.putLong(LAST_RESTRICTION_MESSAGE_TICK_KEY, lastRestrictionMessageTick);
        root.putLong(LAST_MOVE_TICK_KEY, lastMoveTick);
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
}
