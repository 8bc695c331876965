// Minecraft stand-in, not the real game.
package net.minecraft.world.inventory;

public class AnvilMenu extends AbstractContainerMenu {
}
