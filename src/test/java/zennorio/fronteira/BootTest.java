/*
 * Checks what the mod sets up at start in the shared test game. It counts the items and blocks
 * registered under its namespace, checks the order and contents of its four creative tabs, and
 * reads the status line that the Iron's Jewelry compatibility code logs. modIds gathers the
 * registry paths. The status helper swaps in a mod list and standard error for the call, then
 * restores both.
 */
package zennorio.fronteira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.CreativeModeTabRegistry;

import zennorio.fronteira.compat.IronsJewelryCompat;
import zennorio.fronteira.item.OFDefinedItem;

class BootTest {
    @BeforeAll
    static void boot() {
        // Zero ticks run here. The call only makes Java load Game, whose static initializer starts
        // the launcher and ticks it 100 times before any test.
        Game.tick(0);
    }

    /**
     * Returns the path of each registered value in the zennorio_fronteira namespace, in the
     * registry's iteration order, and skips other namespaces.
     */
    private static <T> List<String> modIds(Registry<T> registry) {
        List<String> ids = new ArrayList<>();
        for (T value : registry) {
            if (registry.getKey(value).getNamespace().equals("zennorio_fronteira")) ids.add(registry.getKey(value).getPath());
        }
        return ids;
    }

    @Test
    void registersWeaponsGemsOreBlocksAndOreItems() {
        List<String> items = modIds(BuiltInRegistries.ITEM);
        // Items whose class is OFDefinedItem count as weapons.
        assertEquals(25, items.stream().filter(id -> Game.stack(id).getItem() instanceof OFDefinedItem).count());
        assertEquals(30, items.stream().filter(id -> id.startsWith("gem_")).count());
        // Any path containing _ore counts, so ore block items, raw ores, ingots and nuggets all
        // fall in these 56.
        assertEquals(56, items.stream().filter(id -> id.contains("_ore")).count());
        // The 3 extra are items that match none of the three filters. The sum only holds if no
        // item matches two filters.
        assertEquals(25 + 30 + 56 + 3, items.size());
        List<String> blocks = modIds(BuiltInRegistries.BLOCK);
        assertEquals(32, blocks.size());
        // Each block path must also be an item path whose item is a BlockItem.
        assertTrue(blocks.stream().allMatch(id -> Game.stack(id).getItem() instanceof BlockItem));
    }

    @Test
    void creativeTabsComeInOrderWithTheirContents() {
        List<CreativeModeTab> tabs = CreativeModeTabRegistry.getSortedCreativeModeTabs();
        assertEquals(List.of("main", "ores", "gems", "relics"),
                tabs.stream().map(tab -> BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab).getPath()).toList());
        // The display items are filled in only by buildContents, so each tab is built before it is
        // read.
        tabs.forEach(tab -> tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false)));
        Function<CreativeModeTab, List<String>> contents = tab -> tab.getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
        List<String> main = contents.apply(tabs.get(0));
        assertEquals(25, main.size());
        assertEquals("warhammer", main.getFirst());
        assertEquals("soul_collector", main.getLast());
        // The main tab's icon must be a warhammer stack with the same components.
        assertTrue(ItemStack.isSameItemSameComponents(Game.stack("warhammer"), tabs.get(0).getIconItem()));
        List<String> ores = contents.apply(tabs.get(1));
        // Block items come first, four per colour, starting with blue and then green.
        assertEquals(List.of("blue_ore", "deepslate_blue_ore", "blue_ore_block", "raw_blue_ore_block", "green_ore"), ores.subList(0, 5));
        // Index 32, the number of registered blocks, starts the loose items, three per colour and
        // again blue first. That gives 32 + 8 × 3 = 56 entries, ending with yellow's nugget.
        assertEquals(List.of("raw_blue_ore", "blue_ore_ingot", "blue_ore_nugget"), ores.subList(32, 35));
        assertEquals("yellow_ore_nugget", ores.getLast());
        assertEquals(56, ores.size());
        List<String> gems = contents.apply(tabs.get(2));
        assertEquals(List.of("gem_agate", "gem_agate_spark", "gem_amber"), gems.subList(0, 3));
        assertEquals(30, gems.size());
        assertEquals(List.of("relic_of_life", "relic_of_swiftness", "relic_of_strength"), contents.apply(tabs.get(3)));
    }

    @Test
    void ironsJewelryStatusFollowsTheModList() {
        assertTrue(status(Set.of("zennorio_fronteira")).contains("Iron's Jewelry não encontrado"));
        assertTrue(status(Set.of("zennorio_fronteira", "irons_jewelry")).contains("Iron's Jewelry detectado"));
    }

    /**
     * Returns what IronsJewelryCompat.logStatus writes to standard error while the given set is
     * the mod list.
     */
    private static String status(Set<String> mods) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ModList.of(mods);
        // Captured as UTF-8 so the accented Portuguese text compares exactly.
        System.setErr(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            IronsJewelryCompat.logStatus();
        } finally {
            System.setErr(err);
            // Puts back the mod list that the other tests run with, even if logging throws.
            ModList.of(Set.of("minecraft", "neoforge", "zennorio_fronteira"));
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
