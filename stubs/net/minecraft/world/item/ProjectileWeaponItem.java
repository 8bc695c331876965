// Minecraft stand-in, not the real game.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public abstract class ProjectileWeaponItem extends Item {
    protected ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }

    public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) {
        return arrow;
    }

    protected void shoot(Level level, LivingEntity shooter, ItemStack weaponStack) {
        // The arrow comes from a new arrow stack and gets no velocity, where the game fires the
        // drawn ammunition.
        AbstractArrow arrow = customArrow(new Arrow(level, shooter), new ItemStack(Items.ARROW), weaponStack);
        level.addFreshEntity(arrow);
    }
}
