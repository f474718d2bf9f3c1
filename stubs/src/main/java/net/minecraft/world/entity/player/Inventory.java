// Stand-in for Minecraft: the player's 36 slots, 0-8 being the hotbar.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * Only the 36 main slots exist here, without the game's armor and offhand slots.
     */
    private final ItemStack[] items = new ItemStack[36];
    private int selected;

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { selected = slot; }
}
