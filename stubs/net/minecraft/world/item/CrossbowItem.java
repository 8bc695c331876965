// Stand-in for Minecraft 1.21.1 (not the real game): a crossbow: held in use for its 25-tick
// charge, it shoots on release (the game loads it then and shoots on the next use; loading is not
// modelled here).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CrossbowItem extends ProjectileWeaponItem {
    private static final int CHARGE_DURATION = 25;

    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return CHARGE_DURATION + 3;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (getUseDuration(stack, entity) - timeLeft >= CHARGE_DURATION && !level.isClientSide()) shoot(level, entity, stack, 3.15F);
    }
}
