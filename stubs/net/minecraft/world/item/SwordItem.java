// Stand-in for Minecraft 1.21.1 (not the real game): a sword of a tier; it does not stack.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final Tier tier;

    public SwordItem(Tier tier, Item.Properties properties) {
        super(properties.durability(tier.getUses()));
        this.tier = tier;
    }
}
