// Minecraft stand-in, not the real game: a player's 36 main slots, 4 armour slots and off-hand
// slot, numbered in that order.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public final Player player;
    public int selected;
    private int timesChanged;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    public ItemStack getItem(int slot) {
        if (slot < items.size()) return items.get(slot);
        if (slot < items.size() + armor.size()) return armor.get(slot - items.size());
        return offhand.get(slot - items.size() - armor.size());
    }

    /**
     * An empty stack returns true here, where the game returns false. Merging also skips the
     * game's preference for the selected and off-hand slots.
     */
    public boolean add(ItemStack stack) {
        for (ItemStack slotStack : items) {
            if (!stack.isEmpty() && ItemStack.isSameItemSameComponents(slotStack, stack)) {
                int moved = Math.min(stack.getCount(), slotStack.getMaxStackSize() - slotStack.getCount());
                slotStack.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
        }
        setChanged();
        return stack.isEmpty();
    }

    public void setChanged() {
        timesChanged++;
    }
}
