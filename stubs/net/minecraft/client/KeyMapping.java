// Minecraft stand-in, not the real game.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final Map<InputConstants.Key, KeyMapping> MAP = new HashMap<>();
    private final InputConstants.Key key;
    private int clickCount;

    /**
     * Ignores name and category, which the game stores for its controls screen.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.key = new InputConstants.Key(keyCode);
        MAP.put(key, this);
    }

    public static void click(InputConstants.Key key) {
        KeyMapping mapping = MAP.get(key);
        if (mapping != null) mapping.clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public InputConstants.Key getKey() {
        return key;
    }
}
