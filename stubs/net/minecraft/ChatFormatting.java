// Minecraft stand-in, not the real game.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, RED, GOLD, GREEN, GRAY, DARK_GRAY, BOLD, ITALIC
}
