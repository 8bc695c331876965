// Minecraft stand-in, not the real game.
package net.minecraft.core.particles;

public class SimpleParticleType {
    private final String name;

    public SimpleParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
