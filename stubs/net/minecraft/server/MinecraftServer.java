// Minecraft stand-in, not the real game.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();

    /**
     * Always queues until the next tickServer; Minecraft runs it at once on the server thread.
     */
    public void execute(Runnable task) {
        pendingTasks.add(task);
    }

    public void tickServer() {
        List<Runnable> tasks = List.copyOf(pendingTasks);
        pendingTasks.clear();
        tasks.forEach(Runnable::run);
        overworld.tick();
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }
}
