package zennorio.fronteira.item;

import zennorio.fronteira.config.OFWeaponsConfig;

/**
 * An item built from a WeaponDefinition. Handlers look for this interface to find a held weapon's
 * passive.
 */
public interface OFDefinedItem {
    WeaponDefinition definition();

    /**
     * Reads config on every call, so a changed value takes effect without recreating the item.
     */
    default float configuredDamage() {
        return OFWeaponsConfig.damageFor(definition());
    }
}
