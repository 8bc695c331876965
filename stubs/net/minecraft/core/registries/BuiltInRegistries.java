// Minecraft stand-in, not the real game.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);

    private BuiltInRegistries() {}

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        Registry<?> registry = key.equals(Registries.BLOCK) ? BLOCK
                : key.equals(Registries.ITEM) ? ITEM
                : key.equals(Registries.CREATIVE_MODE_TAB) ? CREATIVE_MODE_TAB : null;
        // Only three registries exist here, so Registries.ENTITY_TYPE throws; the game builds many
        // more.
        if (registry == null) throw new IllegalArgumentException("No registry " + key.location());
        return (Registry<T>) registry;
    }
}
