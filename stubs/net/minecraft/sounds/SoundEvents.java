// Minecraft stand-in, not the real game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /**
     * Unregistered here, unlike Minecraft's registry entries.
     */
    public static final SoundEvent WITHER_DEATH = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.wither.death"));
    public static final SoundEvent PLAYER_LEVELUP = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.player.levelup"));

    private SoundEvents() {}
}
