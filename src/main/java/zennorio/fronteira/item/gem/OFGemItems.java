/*
 * Registers thirty simple gem items, fifteen gems each in a plain and a "_spark" form, in one
 * deferred item register under the "zennorio_fronteira" namespace. It also exposes them in a fixed
 * order. Each constant is built by the gem helper during static initialization, so the register
 * and the shared properties must be assigned before the first constant. If either field moved
 * below the constants, the helper would read null.
 */
package zennorio.fronteira.item.gem;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Gem items, each with a plain and a spark variant.
 */
public final class OFGemItems {
  /**
   * Holds every gem entry. The Item objects are created only when this register is attached to an
   * event bus and the item registry fires, so the handles below stay unbound until then.
   */
  public static final DeferredRegister.Items ITEMS =
      DeferredRegister.createItems("zennorio_fronteira");

  /**
   * This one Properties instance is shared by all thirty items, so any setting added here, such as
   * stack size or rarity, applies to every gem at once.
   */
  private static final Item.Properties PROPS = new Item.Properties();

  /**
   * Registers a plain Item at the given path with the shared properties. A repeated name is
   * rejected by the register.
   */
  private static DeferredItem<Item> gem(String name) {
    return ITEMS.registerSimpleItem(name, PROPS);
  }

  public static final DeferredItem<Item> GEM_AGATE = gem("gem_agate");
  public static final DeferredItem<Item> GEM_AGATE_SPARK = gem("gem_agate_spark");
  public static final DeferredItem<Item> GEM_AMBER = gem("gem_amber");
  public static final DeferredItem<Item> GEM_AMBER_SPARK = gem("gem_amber_spark");
  public static final DeferredItem<Item> GEM_AMETHYST = gem("gem_amethyst");
  public static final DeferredItem<Item> GEM_AMETHYST_SPARK = gem("gem_amethyst_spark");
  public static final DeferredItem<Item> GEM_AMETRINE = gem("gem_ametrine");
  public static final DeferredItem<Item> GEM_AMETRINE_SPARK = gem("gem_ametrine_spark");
  public static final DeferredItem<Item> GEM_CALCITE = gem("gem_calcite");
  public static final DeferredItem<Item> GEM_CALCITE_SPARK = gem("gem_calcite_spark");
  public static final DeferredItem<Item> GEM_CRIMSON = gem("gem_crimson");
  public static final DeferredItem<Item> GEM_CRIMSON_SPARK = gem("gem_crimson_spark");
  public static final DeferredItem<Item> GEM_DIAMOND = gem("gem_diamond");
  public static final DeferredItem<Item> GEM_DIAMOND_SPARK = gem("gem_diamond_spark");
  public static final DeferredItem<Item> GEM_EMERALD = gem("gem_emerald");
  public static final DeferredItem<Item> GEM_EMERALD_SPARK = gem("gem_emerald_spark");
  public static final DeferredItem<Item> GEM_JADE = gem("gem_jade");
  public static final DeferredItem<Item> GEM_JADE_SPARK = gem("gem_jade_spark");
  public static final DeferredItem<Item> GEM_MOONSTONE = gem("gem_moonstone");
  public static final DeferredItem<Item> GEM_MOONSTONE_SPARK = gem("gem_moonstone_spark");
  public static final DeferredItem<Item> GEM_QUARTZ = gem("gem_quartz");
  public static final DeferredItem<Item> GEM_QUARTZ_SPARK = gem("gem_quartz_spark");
  public static final DeferredItem<Item> GEM_RUBY = gem("gem_ruby");
  public static final DeferredItem<Item> GEM_RUBY_SPARK = gem("gem_ruby_spark");
  public static final DeferredItem<Item> GEM_SAPPHIRE = gem("gem_sapphire");
  public static final DeferredItem<Item> GEM_SAPPHIRE_SPARK = gem("gem_sapphire_spark");
  public static final DeferredItem<Item> GEM_TEAL = gem("gem_teal");
  public static final DeferredItem<Item> GEM_TEAL_SPARK = gem("gem_teal_spark");
  public static final DeferredItem<Item> GEM_ZICORN = gem("gem_zicorn");
  public static final DeferredItem<Item> GEM_ZICORN_SPARK = gem("gem_zicorn_spark");

  /**
   * Returns the thirty constants alphabetically by gem, each plain item followed by its spark
   * variant. List.of gives an unmodifiable list, so a new gem must be appended here as well as
   * declared above, or it will be missing from anything that iterates this list.
   */
  public static List<DeferredItem<Item>> orderedItems() {
    return List.of(
        GEM_AGATE,
        GEM_AGATE_SPARK,
        GEM_AMBER,
        GEM_AMBER_SPARK,
        GEM_AMETHYST,
        GEM_AMETHYST_SPARK,
        GEM_AMETRINE,
        GEM_AMETRINE_SPARK,
        GEM_CALCITE,
        GEM_CALCITE_SPARK,
        GEM_CRIMSON,
        GEM_CRIMSON_SPARK,
        GEM_DIAMOND,
        GEM_DIAMOND_SPARK,
        GEM_EMERALD,
        GEM_EMERALD_SPARK,
        GEM_JADE,
        GEM_JADE_SPARK,
        GEM_MOONSTONE,
        GEM_MOONSTONE_SPARK,
        GEM_QUARTZ,
        GEM_QUARTZ_SPARK,
        GEM_RUBY,
        GEM_RUBY_SPARK,
        GEM_SAPPHIRE,
        GEM_SAPPHIRE_SPARK,
        GEM_TEAL,
        GEM_TEAL_SPARK,
        GEM_ZICORN,
        GEM_ZICORN_SPARK);
  }

  /**
   * The private constructor keeps the class a static holder.
   */
  private OFGemItems() {}
}
