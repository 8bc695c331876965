/*
 * Registers the creative tab that lists the relics. The tab is created lazily through a supplier,
 * and both the icon and the contents look up the relic items only when the tab is built, after the
 * items exist.
 */
package zennorio.fronteira.relics.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import zennorio.fronteira.init.OFItemTabs;

/**
 * The relics' creative tab, placed after the gems tab.
 */
public final class RelicTab {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "zennorio_fronteira");

    /**
     * withTabsBefore uses the gems tab's key, placing this tab after it in the creative menu.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> RELICS_TAB =
            TABS.register("relics", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.zennorio_fronteira.relics"))
                    .withTabsBefore(OFItemTabs.GEMS_TAB.getKey())
                    .icon(() -> RelicItems.RELIC_OF_LIFE.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Fixed order; a new relic must be added here to show in the tab.
                        output.accept(RelicItems.RELIC_OF_LIFE.get());
                        output.accept(RelicItems.RELIC_OF_SWIFTNESS.get());
                        output.accept(RelicItems.RELIC_OF_STRENGTH.get());
                    })
                    .build());

    private RelicTab() {}
}
