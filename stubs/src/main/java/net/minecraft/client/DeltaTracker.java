// Stand-in for Minecraft: the frame's time step.
package net.minecraft.client;

public interface DeltaTracker {
}
