/*
 * Registers the three relic items, each built from one effect by the same helper. The register
 * shares the weapon items' namespace, so the relic ids must not clash with the weapon ids.
 */
package zennorio.fronteira.relics.init;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The relics, one per effect.
 */
public final class RelicItems {
    /**
     * A separate register from OFWeaponItems.ITEMS with the same namespace; each one has to be
     * attached to the mod bus on its own.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("zennorio_fronteira");

    /**
     * Each constant pairs a registry path with the effect its relic grants.
     */
    public static final DeferredItem<RelicItem> RELIC_OF_LIFE = relic("relic_of_life", MobEffects.REGENERATION);
    public static final DeferredItem<RelicItem> RELIC_OF_SWIFTNESS = relic("relic_of_swiftness", MobEffects.MOVEMENT_SPEED);
    public static final DeferredItem<RelicItem> RELIC_OF_STRENGTH = relic("relic_of_strength", MobEffects.DAMAGE_BOOST);

    private RelicItems() {}

    /**
     * The effect is captured in the factory, so every RelicItem is built with its own effect.
     */
    private static DeferredItem<RelicItem> relic(String name, Holder<MobEffect> effect) {
        return ITEMS.registerItem(name, properties -> new RelicItem(effect, properties), new Item.Properties());
    }
}
