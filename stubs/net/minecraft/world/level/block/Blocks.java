// Minecraft stand-in, not the real game: the vanilla blocks the mod names, registered under
// minecraft: as this class loads.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Every block here is a plain Block with default properties, unlike Minecraft, which sets
 * strength, sound and often a dedicated block class for its vanilla blocks.
 */
public final class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block ENCHANTING_TABLE = register("enchanting_table");
    public static final Block ANVIL = register("anvil");
    public static final Block CHIPPED_ANVIL = register("chipped_anvil");
    public static final Block DAMAGED_ANVIL = register("damaged_anvil");
    public static final Block GRINDSTONE = register("grindstone");
    public static final Block SMITHING_TABLE = register("smithing_table");
    public static final Block CRAFTING_TABLE = register("crafting_table");
    public static final Block LOOM = register("loom");
    public static final Block CARTOGRAPHY_TABLE = register("cartography_table");
    public static final Block STONECUTTER = register("stonecutter");

    private Blocks() {}

    private static Block register(String name) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), new Block(BlockBehaviour.Properties.of()));
    }
}
