// Stand-in for Minecraft 1.21.1 (not the real game): an open container screen; each full resend of
// its slots counts one state.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    private int stateId;

    public void broadcastFullState() {
        stateId++;
    }

    public int getStateId() {
        return stateId;
    }
}
