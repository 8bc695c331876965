package zennorio.fronteira.item;

/**
 * How a weapon is used. Only MELEE weapons get their attack damage and speed from the definition.
 */
public enum WeaponKind {
    MELEE, BOW, CROSSBOW
}
