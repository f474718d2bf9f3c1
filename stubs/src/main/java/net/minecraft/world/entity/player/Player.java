// Stand-in for Minecraft: a player; messages are printed.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();
    /**
     * Set directly here, where the game derives spectator state from the game mode.
     */
    public boolean spectator;

    public boolean isSpectator() { return spectator; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getItem(inventory.getSelectedSlot()); }

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
