/*
 * Declares every weapon as a WeaponDefinition in one list and registers one item per definition,
 * choosing the item class from the definition's kind. Both lists are built when the class loads,
 * definitions first, because the registration stream reads DEFINITIONS. The same definition object
 * is handed to the item and to OFWeaponsConfig, which makes the damage setting from it;
 * definition(stack) reads it back from any held weapon.
 */
package zennorio.fronteira.init;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import zennorio.fronteira.item.OFBowItem;
import zennorio.fronteira.item.OFCrossbowItem;
import zennorio.fronteira.item.OFDefinedItem;
import zennorio.fronteira.item.OFWeaponItem;
import zennorio.fronteira.item.PassiveType;
import zennorio.fronteira.item.WeaponDefinition;
import zennorio.fronteira.item.WeaponKind;

/**
 * One weapon for each passive but NONE, registered under the "zennorio_fronteira" namespace.
 */
public final class OFWeaponItems {
    /**
     * Holds the weapon entries; its namespace must match the mod id used by the config and tabs.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("zennorio_fronteira");

    /**
     * In PassiveType order, which is also the order of the main creative tab. OFWeaponsConfig makes
     * one damage setting per entry, so the list must be complete before the config class loads.
     */
    public static final List<WeaponDefinition> DEFINITIONS = List.of(
            melee("warhammer", Tiers.IRON, PassiveType.IMPETO, 5.0F, -3.2F),
            melee("berserker", Tiers.DIAMOND, PassiveType.FRENESI, 4.0F, -2.8F),
            melee("serrated_blade", Tiers.IRON, PassiveType.SANGRAMENTO, 3.0F, -2.4F),
            melee("armor_breaker", Tiers.IRON, PassiveType.ROMPER, 4.0F, -2.8F),
            melee("crimson_cleaver", Tiers.DIAMOND, PassiveType.SEDE_DE_SANGUE, 4.0F, -2.8F),
            melee("halberd", Tiers.IRON, PassiveType.ALCANCE, 5.0F, -3.0F),
            melee("war_maul", Tiers.STONE, PassiveType.CONCUSSAO, 5.0F, -3.2F),
            melee("calamity", Tiers.NETHERITE, PassiveType.CALAMIDADE, 4.0F, -2.8F),
            melee("grand_claymore", Tiers.NETHERITE, PassiveType.GUARDA_REAL, 5.0F, -3.0F),
            melee("dragon_slayer", Tiers.DIAMOND, PassiveType.ESCAMAS_DO_DRAGAO, 4.0F, -2.6F),
            melee("sacrificial", Tiers.DIAMOND, PassiveType.SACRIFICIO, 3.0F, -2.4F),
            melee("broadsword", Tiers.IRON, PassiveType.SOLIDEZ, 4.0F, -2.8F),
            melee("moonlight", Tiers.DIAMOND, PassiveType.LUZ_LUNAR, 3.0F, -2.4F),
            melee("soul_edge", Tiers.DIAMOND, PassiveType.DRENAGEM_DE_ALMA, 3.0F, -2.4F),
            new WeaponDefinition("arcane_bow", Tiers.DIAMOND, WeaponKind.BOW, PassiveType.OLHO_ARCANO, 3.0F, 0.0F),
            melee("elven_blade", Tiers.IRON, PassiveType.CORTE_ELFICO, 3.0F, -2.2F),
            new WeaponDefinition("twilight_crossbow", Tiers.DIAMOND, WeaponKind.CROSSBOW, PassiveType.CREPUSCULO, 3.5F, 0.0F),
            melee("katana", Tiers.DIAMOND, PassiveType.IAIJUTSU, 3.0F, -2.2F),
            melee("scythe", Tiers.IRON, PassiveType.CEIFAR, 4.0F, -2.8F),
            melee("vital_dagger", Tiers.IRON, PassiveType.VITALIDADE, 2.0F, -2.0F),
            melee("demonic", Tiers.NETHERITE, PassiveType.PACTO, 4.0F, -2.6F),
            melee("frostbrand", Tiers.DIAMOND, PassiveType.PERMAFROST, 3.0F, -2.4F),
            melee("lycanbane", Tiers.IRON, PassiveType.BANE_DO_LOBISOMEM, 3.0F, -2.4F),
            melee("zenith", Tiers.NETHERITE, PassiveType.APICE, 4.0F, -2.4F),
            melee("soul_collector", Tiers.NETHERITE, PassiveType.COLETOR_DE_ALMAS, 3.0F, -2.4F));

    /**
     * Filled during class loading by registering every definition in list order, so it must stay
     * below DEFINITIONS; placed above, it would stream a null list.
     */
    private static final List<DeferredItem<? extends Item>> ORDERED_ITEMS =
            DEFINITIONS.stream().<DeferredItem<? extends Item>>map(OFWeaponItems::register).toList();

    private OFWeaponItems() {
    }

    /**
     * Shorthand for the common case, fixing the kind to MELEE.
     */
    private static WeaponDefinition melee(String id, Tiers tier, PassiveType passive, float damage, float attackSpeed) {
        return new WeaponDefinition(id, tier, WeaponKind.MELEE, passive, damage, attackSpeed);
    }

    /**
     * The item class follows the kind: bows and crossbows wear out like their vanilla versions.
     */
    private static DeferredItem<? extends Item> register(WeaponDefinition definition) {
        // A switch expression over the enum with no default, so a new WeaponKind will not compile
        // until it gets a case here.
        return switch (definition.kind()) {
            // Melee items get default properties here.
            case MELEE -> ITEMS.registerItem(definition.id(), p -> new OFWeaponItem(definition, p), new Item.Properties());
            // Durability comes from the tier's uses, for example 1561 for Tiers.DIAMOND, the
            // arcane bow's tier.
            case BOW -> ITEMS.registerItem(definition.id(), p -> new OFBowItem(definition, p),
                    new Item.Properties().durability(definition.tier().getUses()));
            case CROSSBOW -> ITEMS.registerItem(definition.id(), p -> new OFCrossbowItem(definition, p),
                    new Item.Properties().durability(definition.tier().getUses()));
        };
    }

    /**
     * The list from Stream.toList cannot be modified, so callers only read the order.
     */
    public static List<DeferredItem<? extends Item>> orderedItems() {
        return ORDERED_ITEMS;
    }

    /**
     * Null when the stack's item is not one of these weapons.
     */
    public static WeaponDefinition definition(ItemStack stack) {
        // Works for melee, bow and crossbow items alike, since all three implement OFDefinedItem.
        return stack.getItem() instanceof OFDefinedItem definedItem ? definedItem.definition() : null;
    }
}
