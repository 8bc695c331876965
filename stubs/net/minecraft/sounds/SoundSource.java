// Minecraft stand-in, not the real game.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, PLAYERS
}
