// Stand-in for Minecraft: the client's game mode, which knows when a block is being broken.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
    public boolean destroying;

    public boolean isDestroying() { return destroying; }
}
