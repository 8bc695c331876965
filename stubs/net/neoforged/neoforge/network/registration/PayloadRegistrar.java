// NeoForge stand-in, not the real loader: the payload types a mod registered, each way, each with its
// codec and the handler that receives it.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_SERVER = new HashMap<>();
    private static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_CLIENT = new HashMap<>();
    /**
     * The version shows only in the error for a duplicate type; NeoForge also checks it against
     * the other side when a connection is made.
     */
    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return register(TO_SERVER, type, new Registration<>(codec, handler));
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return register(TO_CLIENT, type, new Registration<>(codec, handler));
    }

    private PayloadRegistrar register(Map<CustomPacketPayload.Type<?>, Registration<?>> registrations,
            CustomPacketPayload.Type<?> type, Registration<?> registration) {
        if (registrations.putIfAbsent(type, registration) != null) {
            throw new IllegalStateException("Payload " + type.id() + " (version " + version + ") is already registered");
        }
        return this;
    }

    public static void receiveOnServer(CustomPacketPayload payload, Player sender) {
        receive(TO_SERVER, payload, sender);
    }

    public static void receiveOnClient(CustomPacketPayload payload, Player receiver) {
        receive(TO_CLIENT, payload, receiver);
    }

    private static void receive(Map<CustomPacketPayload.Type<?>, Registration<?>> registrations, CustomPacketPayload payload, Player player) {
        Registration<?> registration = registrations.get(payload.type());
        if (registration == null) throw new IllegalStateException("Unknown payload " + payload.type().id());
        registration.receive(payload, player);
    }

    private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        void receive(CustomPacketPayload payload, Player player) {
            // Each payload goes through its codec in a fresh buffer, so the handler gets what the
            // codec decodes rather than the object sent, while nothing leaves the process.
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            codec.encode(buffer, (T) payload);
            handler.handle(codec.decode(buffer), () -> player);
        }
    }
}
