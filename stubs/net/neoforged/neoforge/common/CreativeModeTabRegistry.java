// Stand-in for NeoForge's CreativeModeTabRegistry (not the real loader).
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabRegistry {
    private CreativeModeTabRegistry() {}

    public static List<CreativeModeTab> getSortedCreativeModeTabs() {
        Registry<CreativeModeTab> registry = BuiltInRegistries.CREATIVE_MODE_TAB;
        List<CreativeModeTab> pending = new ArrayList<>();
        registry.forEach(pending::add);
        List<CreativeModeTab> sorted = new ArrayList<>();
        while (!pending.isEmpty()) {
            // Ordering follows only getTabsBefore, and ids that name no registered tab are
            // skipped, unlike NeoForge, which sorts by tabs named as before and after.
            CreativeModeTab next = pending.stream()
                    .filter(tab -> tab.getTabsBefore().stream().map(registry::get)
                            .allMatch(before -> before == null || sorted.contains(before)))
                    .findFirst()
                    .orElseThrow(() -> new IllegalStateException("Creative mode tabs are ordered in a cycle"));
            sorted.add(next);
            pending.remove(next);
        }
        return sorted;
    }
}
