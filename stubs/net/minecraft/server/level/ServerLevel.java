// Minecraft stand-in, not the real game.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private static final double PARTICLE_RANGE = 32.0D;

    public ServerLevel(MinecraftServer server) {
        super(false, server);
    }

    public List<ServerPlayer> players() {
        return getEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        // Sends nothing, ignoring every particle argument; it only counts players closer than 32
        // blocks.
        return (int) players().stream()
                .filter(player -> player.distanceToSqr(x, y, z) < PARTICLE_RANGE * PARTICLE_RANGE)
                .count();
    }
}
