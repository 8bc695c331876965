// Stand-in for Minecraft 1.21.1 (not the real game): an anvil's screen.
package net.minecraft.world.inventory;

public class AnvilMenu extends AbstractContainerMenu {
}
