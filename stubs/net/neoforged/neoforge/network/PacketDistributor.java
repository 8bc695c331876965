// Stand-in for NeoForge 21.1 (not the real loader): sends payloads; on the integrated server the
// one sent to the server reaches its handler on the next server tick, with the server player of the
// same id standing for the local player.
package net.neoforged.neoforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft minecraft = Minecraft.getInstance();
        MinecraftServer server = minecraft.getSingleplayerServer();
        ServerPlayer sender = server.getPlayerList().getPlayer(minecraft.player.getUUID());
        List<CustomPacketPayload> all = new ArrayList<>(List.of(payloads));
        all.addFirst(payload);
        server.execute(() -> all.forEach(each -> PayloadRegistrar.receiveOnServer(each, sender)));
    }
}
