// Stand-in for Minecraft: the connection, doing the server's part of a packet at once.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.item.ItemStack;

public class ClientPacketListener {
    // The slot the server holds, known only from packets.
    private int carried;

    public void send(ServerboundSetCarriedItemPacket packet) { carried = packet.slot(); }

    public void send(ServerboundPlayerActionPacket packet) {
        // DROP_ITEM drops one item of the stack in the held slot.
        ItemStack stack = Minecraft.getInstance().player.getInventory().getItem(carried);
        if (stack.isEmpty()) return;
        stack.shrink(1);
        System.out.println("dropped " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " from slot " + carried);
    }
}
