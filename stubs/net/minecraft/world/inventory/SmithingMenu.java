// Stand-in for Minecraft 1.21.1 (not the real game): a smithing table's screen.
package net.minecraft.world.inventory;

public class SmithingMenu extends AbstractContainerMenu {
}
