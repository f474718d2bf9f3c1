// Stand-in for Minecraft: the connection, doing the server's part of a packet at once.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ClientPacketListener {
    public void send(ServerboundPlayerActionPacket packet) {
        // DROP_ITEM drops one item of the stack in the selected slot.
        Inventory inventory = Minecraft.getInstance().player.getInventory();
        ItemStack stack = inventory.getItem(inventory.getSelectedSlot());
        if (stack.isEmpty()) return;
        stack.shrink(1);
        System.out.println("dropped " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " from slot " + inventory.getSelectedSlot());
    }
}
