/*
 * Mixin into Gui that swaps the first ItemStack argument of renderSlot at method entry, so hotbar
 * slots holding stacks the pickup filter would block are drawn as empty.
 */
package com.nz.mixin;

import com.nz.Filtermos;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Nasconde nella hotbar gli item che il filtro blocca, sostituendoli con uno stack vuoto.
 */
@Mixin(Gui.class)
public abstract class GuiMixin {

    /**
     * ordinal 0 with argsOnly targets the first ItemStack parameter; the returned value replaces
     * it for the rest of renderSlot.
     */
    @ModifyVariable(method = "renderSlot", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private ItemStack filtermos$hideFilteredInHotbar(
            ItemStack stack, GuiGraphics guiGraphics, int x, int y,
            DeltaTracker deltaTracker, Player player, ItemStack originalStack, int seed) {
        // Null or empty stacks skip the filter check and pass through unchanged.
        if (stack == null || stack.isEmpty()) return stack;
        // Only the reference passed on is swapped; the stack object itself is not altered here.
        return Filtermos.shouldBlockPickup(player, stack) ? ItemStack.EMPTY : stack;
    }
}
