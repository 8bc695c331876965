// Stand-in for Minecraft 1.21.1 (not the real game): the slots an item's attribute modifier applies
// in.
package net.minecraft.world.entity;

import java.util.Set;

public enum EquipmentSlotGroup {
    ANY(Set.of(EquipmentSlot.values())),
    MAINHAND(Set.of(EquipmentSlot.MAINHAND)),
    OFFHAND(Set.of(EquipmentSlot.OFFHAND)),
    HAND(Set.of(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));

    private final Set<EquipmentSlot> slots;

    EquipmentSlotGroup(Set<EquipmentSlot> slots) {
        this.slots = slots;
    }

    public boolean test(EquipmentSlot slot) {
        return slots.contains(slot);
    }
}
