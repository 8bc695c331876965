// Stand-in for Minecraft 1.21.1 (not the real game): whether the player asked for advanced
// tooltips.
package net.minecraft.world.item;

@FunctionalInterface
public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
