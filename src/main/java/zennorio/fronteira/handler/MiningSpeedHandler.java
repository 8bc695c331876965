package zennorio.fronteira.handler;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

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
        // Runs on both sides, since the client times the break. The client reads the sub-job
        // that SubJobPayload brings it from the server.
        PlayerClassData data = PlayerClassData.readRoot(event.getEntity());
        // Applies to any sub-job where grantsAccessTo(MINEIRO) is true.
        if (!data.getSubJob().grantsAccessTo(ZennorioSubJob.MINEIRO)) return;

        // The bonus is read from config on every event and multiplies the speed. Example:
        // bonus 0.25 turns speed 4.0 into 5.0.
        float bonus = OFWeaponsConfig.MINEIRO_MINING_SPEED_BONUS.get().floatValue();
        event.setNewSpeed(event.getNewSpeed() * (1.0f + bonus));
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToClient(SubJobPayload.TYPE, SubJobPayload.STREAM_CODEC, (payload, context) -> {
            PlayerClassData data = PlayerClassData.readRoot(context.player());
            data.setSubJob(ZennorioSubJob.fromId(payload.subJob()));
            data.copyTo(context.player());
        });
    }

    /**
     * The player's sub-job id, server to client.
     */
    public record SubJobPayload(String subJob) implements CustomPacketPayload {
        public static final Type<SubJobPayload> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("zennorio_fronteira", "sub_job"));
        public static final StreamCodec<RegistryFriendlyByteBuf, SubJobPayload> STREAM_CODEC = StreamCodec.of(
                (buffer, payload) -> buffer.writeUtf(payload.subJob()), buffer -> new SubJobPayload(buffer.readUtf()));

        @Override
        public Type<SubJobPayload> type() {
            return TYPE;
        }
    }
}
