/*
 * Registers the item side of the ore set in its own deferred item register, under the same
 * "zennorio_fronteira" namespace as the gem items. It declares thirty-two block items, one per
 * block in OreBlocks with the same name, then twenty-four plain items giving each of the eight
 * colors a raw ore, an ingot and a nugget. Reading OreBlocks constants in these field initializers
 * forces that class to initialize first, so every block handle exists before it is passed in. The
 * blocks themselves are fetched only when each item is built, which relies on the block registry
 * firing before the item registry.
 */
package zennorio.fronteira.ores;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class OreItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("zennorio_fronteira");

    /**
     * Shared by all fifty-six items, so a change here alters every block item and material item
     * alike.
     */
    private static final Item.Properties PROPS = new Item.Properties();

    /**
     * The lambda delays block.get() until the item registry builds this entry; before the block is
     * registered, its holder has no value to return. The wildcard accepts a handle to any Block
     * subtype.
     */
    private static DeferredItem<BlockItem> blockItem(String name, DeferredBlock<? extends Block> block) {
        return ITEMS.registerItem(name, p -> new BlockItem(block.get(), p), PROPS);
    }

    // Blocos - Azul
    public static final DeferredItem<BlockItem> BLUE_ORE = blockItem("blue_ore", OreBlocks.BLUE_ORE);
    /**
     * Item names repeat the block names, so each item and its block use the same path in two
     * different registries. Because this register shares its namespace with the gem register, a
     * path used here must not appear there too.
     */
    public static final DeferredItem<BlockItem> DEEPSLATE_BLUE_ORE = blockItem("deepslate_blue_ore", OreBlocks.DEEPSLATE_BLUE_ORE);
    public static final DeferredItem<BlockItem> BLUE_ORE_BLOCK = blockItem("blue_ore_block", OreBlocks.BLUE_ORE_BLOCK);
    public static final DeferredItem<BlockItem> RAW_BLUE_ORE_BLOCK = blockItem("raw_blue_ore_block", OreBlocks.RAW_BLUE_ORE_BLOCK);

    // Blocos - Verde
    public static final DeferredItem<BlockItem> GREEN_ORE = blockItem("green_ore", OreBlocks.GREEN_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_GREEN_ORE = blockItem("deepslate_green_ore", OreBlocks.DEEPSLATE_GREEN_ORE);
    public static final DeferredItem<BlockItem> GREEN_ORE_BLOCK = blockItem("green_ore_block", OreBlocks.GREEN_ORE_BLOCK);
    public static final DeferredItem<BlockItem> RAW_GREEN_ORE_BLOCK = blockItem("raw_green_ore_block", OreBlocks.RAW_GREEN_ORE_BLOCK);

    // Blocos - Laranja
    public static final DeferredItem<BlockItem> ORANGE_ORE = blockItem("orange_ore", OreBlocks.ORANGE_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_ORANGE_ORE = blockItem("deepslate_orange_ore", OreBlocks.DEEPSLATE_ORANGE_ORE);
    public static final DeferredItem<BlockItem> ORANGE_ORE_BLOCK = blockItem("orange_ore_block", OreBlocks.ORANGE_ORE_BLOCK);
    public static final DeferredItem<BlockItem> RAW_ORANGE_ORE_BLOCK = blockItem("raw_orange_ore_block", OreBlocks.RAW_ORANGE_ORE_BLOCK);

    // Blocos - Rosa
    public static final DeferredItem<BlockItem> PINK_ORE = blockItem("pink_ore", OreBlocks.PINK_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_PINK_ORE = blockItem("deepslate_pink_ore", OreBlocks.DEEPSLATE_PINK_ORE);
    public static final DeferredItem<BlockItem> PINK_ORE_BLOCK = blockItem("pink_ore_block", OreBlocks.PINK_ORE_BLOCK);
    public static final DeferredItem<BlockItem> RAW_PINK_ORE_BLOCK = blockItem("raw_pink_ore_block", OreBlocks.RAW_PINK_ORE_BLOCK);

    // Blocos - Roxo
    public static final DeferredItem<BlockItem> PURPLE_ORE = blockItem("purple_ore", OreBlocks.PURPLE_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_PURPLE_ORE = blockItem("deepslate_purple_ore", OreBlocks.DEEPSLATE_PURPLE_ORE);
    public static final DeferredItem<BlockItem> PURPLE_ORE_BLOCK = blockItem("purple_ore_block", OreBlocks.PURPLE_ORE_BLOCK);
    public static final DeferredItem<BlockItem> RAW_PURPLE_ORE_BLOCK = blockItem("raw_purple_ore_block", OreBlocks.RAW_PURPLE_ORE_BLOCK);

    // Blocos - Vermelho
    public static final DeferredItem<BlockItem> RED_ORE = blockItem("red_ore", OreBlocks.RED_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_RED_ORE = blockItem("deepslate_red_ore", OreBlocks.DEEPSLATE_RED_ORE);
    public static final DeferredItem<BlockItem> RED_ORE_BLOCK = blockItem("red_ore_block", OreBlocks.RED_ORE_BLOCK);
    public static final DeferredItem<BlockItem> RAW_RED_ORE_BLOCK = blockItem("raw_red_ore_block", OreBlocks.RAW_RED_ORE_BLOCK);

    // Blocos - Prata
    public static final DeferredItem<BlockItem> SILVER_ORE = blockItem("silver_ore", OreBlocks.SILVER_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_SILVER_ORE = blockItem("deepslate_silver_ore", OreBlocks.DEEPSLATE_SILVER_ORE);
    public static final DeferredItem<BlockItem> SILVER_ORE_BLOCK = blockItem("silver_ore_block", OreBlocks.SILVER_ORE_BLOCK);
    public static final DeferredItem<BlockItem> RAW_SILVER_ORE_BLOCK = blockItem("raw_silver_ore_block", OreBlocks.RAW_SILVER_ORE_BLOCK);

    // Blocos - Amarelo
    public static final DeferredItem<BlockItem> YELLOW_ORE = blockItem("yellow_ore", OreBlocks.YELLOW_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_YELLOW_ORE = blockItem("deepslate_yellow_ore", OreBlocks.DEEPSLATE_YELLOW_ORE);
    public static final DeferredItem<BlockItem> YELLOW_ORE_BLOCK = blockItem("yellow_ore_block", OreBlocks.YELLOW_ORE_BLOCK);
    public static final DeferredItem<BlockItem> RAW_YELLOW_ORE_BLOCK = blockItem("raw_yellow_ore_block", OreBlocks.RAW_YELLOW_ORE_BLOCK);

    /**
     * Registers a plain Item with the shared properties. Being a static method, it can be called
     * from field initializers whether they sit above or below it.
     */
    private static DeferredItem<Item> simple(String name) {
        return ITEMS.registerSimpleItem(name, PROPS);
    }

    /**
     * Each color gets three materials in the same raw, ingot, nugget order. Nothing in this class
     * ties them to the ore blocks or to each other.
     */
    public static final DeferredItem<Item> RAW_BLUE_ORE = simple("raw_blue_ore");
    public static final DeferredItem<Item> BLUE_ORE_INGOT = simple("blue_ore_ingot");
    public static final DeferredItem<Item> BLUE_ORE_NUGGET = simple("blue_ore_nugget");

    public static final DeferredItem<Item> RAW_GREEN_ORE = simple("raw_green_ore");
    public static final DeferredItem<Item> GREEN_ORE_INGOT = simple("green_ore_ingot");
    public static final DeferredItem<Item> GREEN_ORE_NUGGET = simple("green_ore_nugget");

    public static final DeferredItem<Item> RAW_ORANGE_ORE = simple("raw_orange_ore");
    public static final DeferredItem<Item> ORANGE_ORE_INGOT = simple("orange_ore_ingot");
    public static final DeferredItem<Item> ORANGE_ORE_NUGGET = simple("orange_ore_nugget");

    public static final DeferredItem<Item> RAW_PINK_ORE = simple("raw_pink_ore");
    public static final DeferredItem<Item> PINK_ORE_INGOT = simple("pink_ore_ingot");
    public static final DeferredItem<Item> PINK_ORE_NUGGET = simple("pink_ore_nugget");

    public static final DeferredItem<Item> RAW_PURPLE_ORE = simple("raw_purple_ore");
    public static final DeferredItem<Item> PURPLE_ORE_INGOT = simple("purple_ore_ingot");
    public static final DeferredItem<Item> PURPLE_ORE_NUGGET = simple("purple_ore_nugget");

    public static final DeferredItem<Item> RAW_RED_ORE = simple("raw_red_ore");
    public static final DeferredItem<Item> RED_ORE_INGOT = simple("red_ore_ingot");
    public static final DeferredItem<Item> RED_ORE_NUGGET = simple("red_ore_nugget");

    public static final DeferredItem<Item> RAW_SILVER_ORE = simple("raw_silver_ore");
    public static final DeferredItem<Item> SILVER_ORE_INGOT = simple("silver_ore_ingot");
    public static final DeferredItem<Item> SILVER_ORE_NUGGET = simple("silver_ore_nugget");

    public static final DeferredItem<Item> RAW_YELLOW_ORE = simple("raw_yellow_ore");
    public static final DeferredItem<Item> YELLOW_ORE_INGOT = simple("yellow_ore_ingot");
    public static final DeferredItem<Item> YELLOW_ORE_NUGGET = simple("yellow_ore_nugget");
}
