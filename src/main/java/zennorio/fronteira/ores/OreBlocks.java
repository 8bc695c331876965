/*
 * Defines thirty-two blocks, four per color for eight colors: a stone ore, a deepslate ore, a
 * storage block and a raw storage block. All are queued in one deferred block register under
 * "zennorio_fronteira". Three property factories set map color, sound and strength, and every
 * result needs the correct tool for drops. The two ore helpers wrap their properties in an
 * experience-dropping block, while the storage helper makes plain blocks. Each factory builds a
 * fresh Properties object per call, so no two blocks share mutable settings.
 */
package zennorio.fronteira.ores;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class OreBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("zennorio_fronteira");

    /**
     * These are stone-style settings, and hardness and resistance pass through unchanged:
     * ore("...", 3f, 3f) gives 3.0 and 3.0.
     */
    private static BlockBehaviour.Properties oreProps(float hardness, float resistance) {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.STONE)
                .requiresCorrectToolForDrops()
                .strength(hardness, resistance)       // Dureza e Resistência à Explosão
                .sound(SoundType.STONE);
    }

    /**
     * Adds 1.5 to both values, so a deepslate ore given the same 3f, 3f base as its stone twin
     * ends with hardness and blast resistance of 4.5.
     */
    private static BlockBehaviour.Properties deepProps(float hardness, float resistance) {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.DEEPSLATE)
                .requiresCorrectToolForDrops()
                .strength(hardness + 1.5f, resistance + 1.5f)
                .sound(SoundType.DEEPSLATE);
    }

    /**
     * Uses a fixed strength of 5.0 hardness and 6.0 blast resistance with metal sound for every
     * storage and raw storage block, whatever the color.
     */
    private static BlockBehaviour.Properties blockProps() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.METAL)
                .requiresCorrectToolForDrops()
                .strength(5.0f, 6.0f)
                .sound(SoundType.METAL);
    }

    /**
     * The lambda receives the Properties that the register passes back. It builds a
     * DropExperienceBlock whose experience is drawn uniformly from 2 to 5, both inclusive.
     */
    private static DeferredBlock<Block> ore(String name, float hardness, float res) {
        return BLOCKS.registerBlock(name, props -> new DropExperienceBlock(UniformInt.of(2, 5), props), oreProps(hardness, res));
    }

    /**
     * Uses the same experience range as ore and differs only in the deepslate properties.
     */
    private static DeferredBlock<Block> deepOre(String name, float hardness, float res) {
        return BLOCKS.registerBlock(name, props -> new DropExperienceBlock(UniformInt.of(2, 5), props), deepProps(hardness, res));
    }

    /**
     * Creates a plain Block with no experience drop.
     */
    private static DeferredBlock<Block> block(String name) {
        return BLOCKS.registerSimpleBlock(name, blockProps());
    }

    /**
     * Every color uses the same 3f base for both ore kinds, so all stone ores end at 3.0 and all
     * deepslate ores at 4.5.
     */
    public static final DeferredBlock<Block> BLUE_ORE = ore("blue_ore", 3f, 3f);
    public static final DeferredBlock<Block> DEEPSLATE_BLUE_ORE = deepOre("deepslate_blue_ore", 3f, 3f);
    public static final DeferredBlock<Block> BLUE_ORE_BLOCK = block("blue_ore_block");
    public static final DeferredBlock<Block> RAW_BLUE_ORE_BLOCK = block("raw_blue_ore_block");

    public static final DeferredBlock<Block> GREEN_ORE = ore("green_ore", 3f, 3f);
    public static final DeferredBlock<Block> DEEPSLATE_GREEN_ORE = deepOre("deepslate_green_ore", 3f, 3f);
    public static final DeferredBlock<Block> GREEN_ORE_BLOCK = block("green_ore_block");
    public static final DeferredBlock<Block> RAW_GREEN_ORE_BLOCK = block("raw_green_ore_block");

    public static final DeferredBlock<Block> ORANGE_ORE = ore("orange_ore", 3f, 3f);
    public static final DeferredBlock<Block> DEEPSLATE_ORANGE_ORE = deepOre("deepslate_orange_ore", 3f, 3f);
    public static final DeferredBlock<Block> ORANGE_ORE_BLOCK = block("orange_ore_block");
    public static final DeferredBlock<Block> RAW_ORANGE_ORE_BLOCK = block("raw_orange_ore_block");

    public static final DeferredBlock<Block> PINK_ORE = ore("pink_ore", 3f, 3f);
    public static final DeferredBlock<Block> DEEPSLATE_PINK_ORE = deepOre("deepslate_pink_ore", 3f, 3f);
    public static final DeferredBlock<Block> PINK_ORE_BLOCK = block("pink_ore_block");
    public static final DeferredBlock<Block> RAW_PINK_ORE_BLOCK = block("raw_pink_ore_block");

    public static final DeferredBlock<Block> PURPLE_ORE = ore("purple_ore", 3f, 3f);
    public static final DeferredBlock<Block> DEEPSLATE_PURPLE_ORE = deepOre("deepslate_purple_ore", 3f, 3f);
    public static final DeferredBlock<Block> PURPLE_ORE_BLOCK = block("purple_ore_block");
    public static final DeferredBlock<Block> RAW_PURPLE_ORE_BLOCK = block("raw_purple_ore_block");

    public static final DeferredBlock<Block> RED_ORE = ore("red_ore", 3f, 3f);
    public static final DeferredBlock<Block> DEEPSLATE_RED_ORE = deepOre("deepslate_red_ore", 3f, 3f);
    public static final DeferredBlock<Block> RED_ORE_BLOCK = block("red_ore_block");
    public static final DeferredBlock<Block> RAW_RED_ORE_BLOCK = block("raw_red_ore_block");

    public static final DeferredBlock<Block> SILVER_ORE = ore("silver_ore", 3f, 3f);
    public static final DeferredBlock<Block> DEEPSLATE_SILVER_ORE = deepOre("deepslate_silver_ore", 3f, 3f);
    public static final DeferredBlock<Block> SILVER_ORE_BLOCK = block("silver_ore_block");
    public static final DeferredBlock<Block> RAW_SILVER_ORE_BLOCK = block("raw_silver_ore_block");

    public static final DeferredBlock<Block> YELLOW_ORE = ore("yellow_ore", 3f, 3f);
    public static final DeferredBlock<Block> DEEPSLATE_YELLOW_ORE = deepOre("deepslate_yellow_ore", 3f, 3f);
    public static final DeferredBlock<Block> YELLOW_ORE_BLOCK = block("yellow_ore_block");
    public static final DeferredBlock<Block> RAW_YELLOW_ORE_BLOCK = block("raw_yellow_ore_block");
}
