// Stand-in for Minecraft: draws by printing each draw as a line with its coordinates.
package net.minecraft.client.gui;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public void drawString(Font font, String text, int x, int y, int color) { System.out.println("text " + x + "," + y + " " + text); }
    public void drawString(Font font, Component text, int x, int y, int color) { drawString(font, text.getString(), x, y, color); }

    public void renderItem(ItemStack stack, int x, int y) {
        System.out.println("item " + x + "," + y + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount());
    }
}
