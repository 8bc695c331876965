// Minecraft stand-in, not the real game.
package net.minecraft.world.item;

@FunctionalInterface
public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
