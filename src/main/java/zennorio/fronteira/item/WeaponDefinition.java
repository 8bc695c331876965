package zennorio.fronteira.item;

import net.minecraft.world.item.Tier;

/**
 * What a weapon is. The id is its registry path, and damage is where its config setting starts: the
 * attack damage added to the tier's bonus for melee weapons, the arrows' base damage for bows and
 * crossbows. attackSpeed is the modifier added to the player's base attack speed.
 */
public record WeaponDefinition(String id, Tier tier, WeaponKind kind, PassiveType passive, float damage, float attackSpeed) {
}
