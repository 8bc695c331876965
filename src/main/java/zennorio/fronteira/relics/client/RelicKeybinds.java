/*
 * Defines the relic key mapping and registers it when the client fires RegisterKeyMappingsEvent.
 */
package zennorio.fronteira.relics.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * The key that uses the relic in hand, R by default.
 */
public final class RelicKeybinds {
    /**
     * The two strings are translation keys for the binding's name and its controls category.
     */
    public static final KeyMapping USE_RELIC = new KeyMapping(
            "key.zennorio_fronteira.use_relic", InputConstants.KEY_R, "key.categories.zennorio_fronteira");

    private RelicKeybinds() {}

    /**
     * Must run during RegisterKeyMappingsEvent, or the key never appears in the controls screen.
     */
    public static void registerBindings(RegisterKeyMappingsEvent event) {
        event.register(USE_RELIC);
    }
}
