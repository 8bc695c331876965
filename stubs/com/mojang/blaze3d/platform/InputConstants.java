// Stand-in for Minecraft's InputConstants (not the real game).
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_R = 82;

    private InputConstants() {}

    public record Key(int value) {}
}
