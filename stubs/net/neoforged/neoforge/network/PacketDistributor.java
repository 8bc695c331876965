// NeoForge stand-in, not the real loader.
package net.neoforged.neoforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    /**
     * Hands the payloads straight to the integrated server's thread, so this works only in
     * singleplayer, unlike NeoForge, which sends them over the connection.
     */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft minecraft = Minecraft.getInstance();
        MinecraftServer server = minecraft.getSingleplayerServer();
        ServerPlayer sender = server.getPlayerList().getPlayer(minecraft.player.getUUID());
        List<CustomPacketPayload> all = new ArrayList<>(List.of(payloads));
        all.addFirst(payload);
        server.execute(() -> all.forEach(each -> PayloadRegistrar.receiveOnServer(each, sender)));
    }

    /** The one client here is the integrated one: a payload for any other player goes nowhere. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        LocalPlayer receiver = Minecraft.getInstance().player;
        if (receiver != null && receiver.getUUID().equals(player.getUUID())) PayloadRegistrar.receiveOnClient(payload, receiver);
    }
}
