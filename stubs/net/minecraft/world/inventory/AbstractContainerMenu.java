// Minecraft stand-in, not the real game.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    private int stateId;

    public void broadcastFullState() {
        stateId++;
    }
}
