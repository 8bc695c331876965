// Stand-in for Minecraft 1.21.1 (not the real game): a particle type with no options.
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
