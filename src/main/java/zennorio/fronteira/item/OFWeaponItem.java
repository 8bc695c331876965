/*
 * Sword item whose tier and extra behavior come from a WeaponDefinition. Right-clicking a PACTO
 * weapon in the main hand spends configured health on the server. If that damage lands, the
 * stack's custom data is marked as armed. Other cases fall back to normal sword use, and tooltips
 * add the definition's lines plus the kill progression for the soul collector weapon.
 */
package zennorio.fronteira.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

import zennorio.fronteira.config.OFWeaponsConfig;

public class OFWeaponItem extends SwordItem implements OFDefinedItem {
    private final WeaponDefinition definition;

    public OFWeaponItem(WeaponDefinition definition, Item.Properties properties) {
        super(definition.tier(), properties);
        this.definition = definition;
    }

    @Override
    public WeaponDefinition definition() {
        return this.definition;
    }

    /**
     * Damage is not stored on the item; each call asks OFWeaponsConfig for the value tied to this
     * definition.
     */
    public float configuredDamage() {
        return OFWeaponsConfig.damageFor(this.definition);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        // Off-hand use, or any passive other than PACTO, skips the pact and goes to SwordItem's
        // use.
        if (usedHand == InteractionHand.MAIN_HAND && this.definition.passive() == PassiveType.PACTO) {
            if (!level.isClientSide()) {
                float cost = OFWeaponsConfig.DEMONIC_COST_HP.get().floatValue();
                // Health must be strictly above the cost. With a cost of 4, a player at exactly 4
                // health gets the refusal message.
                if (player.getHealth() > cost) {
                    // In the hurt cooldown of a recent hit the cost is refused, and the pact is not
                    // armed.
                    if (player.hurt(player.damageSources().magic(), cost)) {
                        // Arming again while the flag is already true still charges health.
                        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putBoolean("DemonicPactArmed", true));
                        player.sendSystemMessage(Component.literal("O pacto foi armado.").withStyle(ChatFormatting.DARK_RED));
                    }
                } else {
                    player.sendSystemMessage(Component.literal("Vida insuficiente para ativar o pacto.").withStyle(ChatFormatting.RED));
                }
            }
            // This is returned even when the cost was refused, so the click counts as handled and
            // SwordItem's use is never reached.
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }
        return super.use(level, player, usedHand);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        OFItemTooltip.appendDefinition(tooltip, this.definition);
        // Only the weapon with id soul_collector shows kill progress, added after the definition
        // lines.
        if (this.definition.id().equals(SoulCollectorProgression.WEAPON_ID)) {
            SoulCollectorProgression.appendTooltip(stack, tooltip);
        }
    }
}
