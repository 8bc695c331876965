// Stand-in for Minecraft 1.21.1 (not the real game): the chat colours and styles that messages use.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, RED, GOLD, GREEN, GRAY, DARK_GRAY, BOLD, ITALIC
}
