// Minecraft stand-in, not the real game: a bow: drawn while in use, it shoots on release with a
// power that grows over one second.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        float power = getPowerForTime(getUseDuration(stack, entity) - timeLeft);
        // No arrows are needed or used up here, unlike the game's bow.
        if (power >= 0.1F && !level.isClientSide()) shoot(level, entity, stack);
    }

    public static float getPowerForTime(int charge) {
        float seconds = charge / 20.0F;
        return Math.min((seconds * seconds + seconds * 2.0F) / 3.0F, 1.0F);
    }
}
