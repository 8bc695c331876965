// Stand-in for Minecraft 1.21.1 (not the real game): the volume channel a sound plays on.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, PLAYERS
}
