/*
 * Builds the mod's creative tabs through one deferred register and chains their order: the main
 * weapons tab sits after vanilla Combat, ores after main, and gems after ores. Each tab's title is
 * a translation key, and its icon and contents are lambdas. Item holders are read only when the
 * game builds or shows the tab, not when this class loads. The order of output.accept calls is the
 * slot order players see.
 */
package zennorio.fronteira.init;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import zennorio.fronteira.item.gem.OFGemItems;
import zennorio.fronteira.ores.OreItems;

/**
 * Registers the mod's three creative tabs under the "zennorio_fronteira" namespace. TABS has to be
 * registered on the mod event bus before any of these holders resolve.
 */
public final class OFItemTabs {
    /**
     * Every tab registered here gets this namespace, so the ids become zennorio_fronteira:main,
     * zennorio_fronteira:ores and zennorio_fronteira:gems.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "zennorio_fronteira");

    /**
     * The icon takes the first entry of OFWeaponItems.orderedItems(), so that list must not be
     * empty, because getFirst throws on an empty list. The same list fills the tab in its own
     * order.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB =
            TABS.register("main", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.zennorio_fronteira"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> OFWeaponItems.orderedItems().getFirst().get().getDefaultInstance())
                    .displayItems((parameters, output) -> OFWeaponItems.orderedItems()
                            .forEach(item -> output.accept(item.get())))
                    .build());

    /**
     * getKey() gives the main tab's resource key without resolving the holder. The supplier reads
     * MAIN_TAB lazily, after the field above has been set.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ORES_TAB =
            TABS.register("ores", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.zennorio_fronteira.ores"))
                    .withTabsBefore(MAIN_TAB.getKey())
                    .icon(() -> OreItems.BLUE_ORE_BLOCK.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Blocks come first, four per color in a fixed pattern: ore, deepslate
                        // ore, storage block, raw storage block. Eight colors make 32 entries, and
                        // a new color needs a row here and one in the list below.
                        List.of(
                                OreItems.BLUE_ORE, OreItems.DEEPSLATE_BLUE_ORE, OreItems.BLUE_ORE_BLOCK, OreItems.RAW_BLUE_ORE_BLOCK,
                                OreItems.GREEN_ORE, OreItems.DEEPSLATE_GREEN_ORE, OreItems.GREEN_ORE_BLOCK, OreItems.RAW_GREEN_ORE_BLOCK,
                                OreItems.ORANGE_ORE, OreItems.DEEPSLATE_ORANGE_ORE, OreItems.ORANGE_ORE_BLOCK, OreItems.RAW_ORANGE_ORE_BLOCK,
                                OreItems.PINK_ORE, OreItems.DEEPSLATE_PINK_ORE, OreItems.PINK_ORE_BLOCK, OreItems.RAW_PINK_ORE_BLOCK,
                                OreItems.PURPLE_ORE, OreItems.DEEPSLATE_PURPLE_ORE, OreItems.PURPLE_ORE_BLOCK, OreItems.RAW_PURPLE_ORE_BLOCK,
                                OreItems.RED_ORE, OreItems.DEEPSLATE_RED_ORE, OreItems.RED_ORE_BLOCK, OreItems.RAW_RED_ORE_BLOCK,
                                OreItems.SILVER_ORE, OreItems.DEEPSLATE_SILVER_ORE, OreItems.SILVER_ORE_BLOCK, OreItems.RAW_SILVER_ORE_BLOCK,
                                OreItems.YELLOW_ORE, OreItems.DEEPSLATE_YELLOW_ORE, OreItems.YELLOW_ORE_BLOCK, OreItems.RAW_YELLOW_ORE_BLOCK
                        ).forEach(block -> output.accept(block.get()));
                        // Loose items follow all the blocks, three per color (raw ore, ingot,
                        // nugget), giving 24 entries in the same color order as above.
                        List.of(
                                OreItems.RAW_BLUE_ORE, OreItems.BLUE_ORE_INGOT, OreItems.BLUE_ORE_NUGGET,
                                OreItems.RAW_GREEN_ORE, OreItems.GREEN_ORE_INGOT, OreItems.GREEN_ORE_NUGGET,
                                OreItems.RAW_ORANGE_ORE, OreItems.ORANGE_ORE_INGOT, OreItems.ORANGE_ORE_NUGGET,
                                OreItems.RAW_PINK_ORE, OreItems.PINK_ORE_INGOT, OreItems.PINK_ORE_NUGGET,
                                OreItems.RAW_PURPLE_ORE, OreItems.PURPLE_ORE_INGOT, OreItems.PURPLE_ORE_NUGGET,
                                OreItems.RAW_RED_ORE, OreItems.RED_ORE_INGOT, OreItems.RED_ORE_NUGGET,
                                OreItems.RAW_SILVER_ORE, OreItems.SILVER_ORE_INGOT, OreItems.SILVER_ORE_NUGGET,
                                OreItems.RAW_YELLOW_ORE, OreItems.YELLOW_ORE_INGOT, OreItems.YELLOW_ORE_NUGGET
                        ).forEach(item -> output.accept(item.get()));
                    })
                    .build());

    /**
     * This tab comes after the ores tab. Its ruby icon is fixed, while its contents follow
     * OFGemItems.orderedItems().
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GEMS_TAB =
            TABS.register("gems", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.zennorio_fronteira.gems"))
                    .withTabsBefore(ORES_TAB.getKey())
                    .icon(() -> OFGemItems.GEM_RUBY.get().getDefaultInstance())
                    .displayItems((parameters, output) -> OFGemItems.orderedItems()
                            .forEach(item -> output.accept(item.get())))
                    .build());

    /**
     * The class holds only static holders, and the private constructor keeps it from being
     * instantiated outside this class.
     */
    private OFItemTabs() {
    }
}
