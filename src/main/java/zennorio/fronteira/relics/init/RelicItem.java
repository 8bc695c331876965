package zennorio.fronteira.relics.init;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;

import zennorio.fronteira.relics.config.RelicConfig;

/**
 * A relic: activating it gives its holder one effect for RelicConfig's duration, then puts the relic
 * on cooldown for RelicConfig's cooldown.
 */
public class RelicItem extends Item {
    private final Holder<MobEffect> effect;

    public RelicItem(Holder<MobEffect> effect, Item.Properties properties) {
        super(properties);
        this.effect = effect;
    }

    /**
     * Refused with a message while the relic cools down.
     */
    public void activate(ServerPlayer player) {
        if (player.getCooldowns().isOnCooldown(this)) {
            player.sendSystemMessage(Component.literal("Esta relíquia ainda está em recarga!").withStyle(ChatFormatting.RED));
            return;
        }
        player.addEffect(new MobEffectInstance(this.effect, RelicConfig.EFFECT_DURATION_SECONDS.get() * 20, 0));
        player.getCooldowns().addCooldown(this, RelicConfig.COOLDOWN_SECONDS.get() * 20);
    }
}
