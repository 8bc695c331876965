package zennorio.fronteira.relics.client;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import zennorio.fronteira.relics.network.RelicNetworking;

/**
 * Turns presses of the relic key into requests to the server, which decides what the relic does.
 */
public final class ClientRelicKeyHandler {
    private ClientRelicKeyHandler() {}

    /**
     * One request per click; clicks made with no player in the world are dropped.
     */
    public static void onClientTick(ClientTickEvent.Post event) {
        while (RelicKeybinds.USE_RELIC.consumeClick()) {
            if (Minecraft.getInstance().player != null) {
                PacketDistributor.sendToServer(RelicNetworking.UseRelicPayload.INSTANCE);
            }
        }
    }
}
