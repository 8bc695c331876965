// Minecraft stand-in, not the real game.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity owner) {
        this(EntityType.ARROW, level);
        setOwner(owner);
        // The arrow starts 1.5 above the owner's feet, not just below its eyes as in the game.
        moveTo(owner.getX(), owner.getY() + 1.5D, owner.getZ());
    }
}
