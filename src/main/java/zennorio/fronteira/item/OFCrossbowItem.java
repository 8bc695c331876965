/*
 * Crossbow item that carries its WeaponDefinition and, through OFDefinedItem, reads its bolt
 * damage from config. The vanilla arrow is built first and then its base damage replaced on every
 * shot, and the tooltip adds the passive lines after the vanilla ones.
 */
package zennorio.fronteira.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Crossbow whose arrows take their base damage from the config, read on every shot.
 */
public class OFCrossbowItem extends CrossbowItem implements OFDefinedItem {
    /**
     * Shared with OFWeaponsConfig, which looks up the damage setting by this definition's id.
     */
    private final WeaponDefinition definition;

    public OFCrossbowItem(WeaponDefinition definition, Item.Properties properties) {
        super(properties);
        this.definition = definition;
    }

    @Override
    public WeaponDefinition definition() {
        return this.definition;
    }

    @Override
    public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) {
        // The superclass builds the arrow first, so only the base damage is replaced afterwards.
        AbstractArrow custom = super.customArrow(arrow, projectileStack, weaponStack);
        // Replaces vanilla's base arrow damage of 2.0, for example with the twilight crossbow's
        // default 3.5.
        custom.setBaseDamage(configuredDamage());
        return custom;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Vanilla lines come first so the passive lines sit under them.
        super.appendHoverText(stack, context, tooltip, flag);
        OFItemTooltip.appendDefinition(tooltip, this.definition);
    }
}
