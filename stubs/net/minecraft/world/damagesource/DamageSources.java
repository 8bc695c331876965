// Minecraft stand-in, not the real game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource magic() {
        // Carries no damage type here.
        return new DamageSource(null);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(player);
    }
}
