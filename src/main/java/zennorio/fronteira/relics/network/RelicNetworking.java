/*
 * Wires the relic key's client-to-server message: the payload type, its codec and the server
 * handler. The payload carries no data, so the handler works only from the sender's hands, and the
 * client sends the same shared instance each time.
 */
package zennorio.fronteira.relics.network;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import zennorio.fronteira.relics.init.RelicItem;

/**
 * The relic key's message, client to server.
 */
public final class RelicNetworking {
    private RelicNetworking() {}

    public static void register(RegisterPayloadHandlersEvent event) {
        // "1" is the protocol version; client and server must register the same version to
        // connect.
        event.registrar("1").playToServer(UseRelicPayload.TYPE, UseRelicPayload.STREAM_CODEC, RelicNetworking::handleUseRelic);
    }

    /**
     * Activates the relic in the sender's main hand, else the one in the off hand; with none in
     * hand nothing happens.
     */
    private static void handleUseRelic(UseRelicPayload payload, IPayloadContext context) {
        // Skips the request when the context's player is not a ServerPlayer.
        if (!(context.player() instanceof ServerPlayer player)) return;
        // Main hand is checked first, so with a relic in each hand only the main-hand relic is
        // used.
        for (ItemStack stack : List.of(player.getMainHandItem(), player.getOffhandItem())) {
            if (stack.getItem() instanceof RelicItem relic) {
                relic.activate(player);
                return;
            }
        }
    }

    /**
     * Carries nothing: the server looks at the sender's hands.
     */
    public record UseRelicPayload() implements CustomPacketPayload {
        /**
         * One shared instance, since every request looks the same.
         */
        public static final UseRelicPayload INSTANCE = new UseRelicPayload();
        /**
         * The id under which both sides match the payload; it must be the same on client and
         * server.
         */
        public static final Type<UseRelicPayload> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("zennorio_fronteira", "use_relic"));
        /**
         * A unit codec writes no bytes and decodes to INSTANCE.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, UseRelicPayload> STREAM_CODEC = StreamCodec.unit(INSTANCE);

        @Override
        public Type<UseRelicPayload> type() {
            return TYPE;
        }
    }
}
