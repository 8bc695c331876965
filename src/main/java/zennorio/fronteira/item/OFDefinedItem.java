package zennorio.fronteira.item;

/**
 * An item built from a WeaponDefinition. Handlers look for this interface to find a held weapon's
 * passive.
 */
public interface OFDefinedItem {
    WeaponDefinition definition();
}
