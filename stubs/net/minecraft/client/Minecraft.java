// Minecraft stand-in, not the real game.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public LocalPlayer player;
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public void setSingleplayerServer(MinecraftServer server) {
        this.singleplayerServer = server;
    }

    public void tick() {
        // Only posts ClientTickEvent.Post; the game posts Pre, runs the client tick, then Post.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
