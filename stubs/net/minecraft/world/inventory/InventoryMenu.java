// Stand-in for Minecraft 1.21.1 (not the real game): the player's own inventory screen, open when
// no other menu is.
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractContainerMenu {
}
