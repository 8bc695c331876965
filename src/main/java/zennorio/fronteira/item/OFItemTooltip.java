package zennorio.fronteira.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * Tooltip lines shared by every weapon item.
 */
public final class OFItemTooltip {
    private OFItemTooltip() {
    }

    /**
     * Adds the passive's name, then its description, as plain strings. A weapon without a passive
     * adds nothing.
     */
    public static void appendDefinition(List<Component> tooltip, WeaponDefinition definition) {
        PassiveType passive = definition.passive();
        if (passive == PassiveType.NONE) {
            return;
        }
        tooltip.add(Component.literal("Passiva: " + passive.displayName).withStyle(ChatFormatting.GOLD));
        tooltip.add(Component.literal(passive.description).withStyle(ChatFormatting.GRAY));
    }
}
