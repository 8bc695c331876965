// Minecraft stand-in, not the real game.
package net.minecraft.world.entity;

import java.util.Set;

public enum EquipmentSlotGroup {
    /**
     * Lacks Minecraft's other groups, like ANY.
     */
    MAINHAND(Set.of(EquipmentSlot.MAINHAND));

    private final Set<EquipmentSlot> slots;

    EquipmentSlotGroup(Set<EquipmentSlot> slots) {
        this.slots = slots;
    }

    public boolean test(EquipmentSlot slot) {
        return slots.contains(slot);
    }
}
