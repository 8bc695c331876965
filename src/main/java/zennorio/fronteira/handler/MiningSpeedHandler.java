package zennorio.fronteira.handler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import zennorio.fronteira.classsystem.ZennorioSubJob;
import zennorio.fronteira.classsystem.PlayerClassData;
import zennorio.fronteira.config.OFWeaponsConfig;

/**
 * Bônus de velocidade de mineração para o Mineiro.
 */
@EventBusSubscriber(modid = "zennorio_fronteira")
public final class MiningSpeedHandler {

    private MiningSpeedHandler() {}

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (player instanceof ServerPlayer serverPlayer) {
            PlayerClassData data = PlayerClassData.readRoot(serverPlayer);
            // Applies to any sub-job where grantsAccessTo(MINEIRO) is true. Only server-side
            // events are modified.
            if (!data.getSubJob().grantsAccessTo(ZennorioSubJob.MINEIRO)) return;

            // The bonus is read from config on every event and multiplies the speed. Example:
            // bonus 0.25 turns speed 4.0 into 5.0.
            float bonus = OFWeaponsConfig.MINEIRO_MINING_SPEED_BONUS.get().floatValue();
            float current = event.getNewSpeed();
            event.setNewSpeed(current * (1.0f + bonus));
        }
    }
}
