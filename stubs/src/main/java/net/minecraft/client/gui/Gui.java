// Stand-in for Minecraft: the in-game HUD, drawing the hotbar.
package net.minecraft.client.gui;

import net.minecraft.client.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Gui {
    private final Minecraft minecraft;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        for (int i = 0; i < 9; i++) renderSlot(guiGraphics, 70 + i * 20, 220, deltaTracker, minecraft.player, minecraft.player.getInventory().getItem(i), i + 1);
    }

    private void renderSlot(GuiGraphics guiGraphics, int x, int y, DeltaTracker deltaTracker, Player player, ItemStack stack, int seed) {
        if (!stack.isEmpty()) guiGraphics.renderItem(stack, x, y);
    }
}
