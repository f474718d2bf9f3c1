// Stand-in for Minecraft: a player action sent to the server.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;

public class ServerboundPlayerActionPacket {
    public ServerboundPlayerActionPacket(Action action, BlockPos pos, Direction direction, int sequence) {}

    public enum Action { DROP_ITEM }
}
