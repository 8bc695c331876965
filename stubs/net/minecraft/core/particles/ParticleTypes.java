// Minecraft stand-in, not the real game.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType SOUL = new SimpleParticleType("minecraft:soul");
    public static final SimpleParticleType SOUL_FIRE_FLAME = new SimpleParticleType("minecraft:soul_fire_flame");

    private ParticleTypes() {}
}
