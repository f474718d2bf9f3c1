// Stand-in for Minecraft: tells the server which hotbar slot is held.
package net.minecraft.network.protocol.game;

public record ServerboundSetCarriedItemPacket(int slot) {}
