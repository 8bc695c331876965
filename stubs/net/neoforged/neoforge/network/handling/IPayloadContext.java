// Stand-in for NeoForge 21.1 (not the real loader): where a payload came from; on the server, the
// player who sent it.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface IPayloadContext {
    Player player();
}
