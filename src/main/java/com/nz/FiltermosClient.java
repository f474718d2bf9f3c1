/*
 * Runs the filter on the client: it registers two key mappings and a config screen, then, on every
 * client tick, handles those keys and makes the player drop filtered items. Client setup loads the
 * UI settings and the saved filter list before it adds the tick listener, so the first tick
 * already sees the loaded filters. Dropping is done only by sending server-bound packets. The held
 * item is checked every tick, and the other hotbar slots are scanned once every few ticks. The
 * selector screen and the quick-add key both change the shared list, the config file and the
 * server copy together.
 */
package com.nz;

import com.nz.network.FiltermosNetworking;

import java.util.List;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public final class FiltermosClient {

    /**
     * Stays null until key registration runs, which is why the tick handler checks both fields
     * before use.
     */
    private static KeyMapping openGuiKey;
    private static KeyMapping quickAddKey;

    private FiltermosClient() {}

    static void init(IEventBus modEventBus) {
        modEventBus.addListener(FiltermosClient::onClientSetup);
        modEventBus.addListener(FiltermosClient::onRegisterKeyMappings);
        // Lets the mod list's config button open the Cloth Config screen, with the current screen
        // as the parent it returns to.
        ModLoadingContext.get().getActiveContainer().registerExtensionPoint(IConfigScreenFactory.class,
                (container, parent) -> FiltermosConfigScreenFactory.create(parent));
    }

    private static void onClientSetup(FMLClientSetupEvent event) {
        FiltermosUISettings.load();
        // This runs before the tick listener below is added, so no tick ever reads an unloaded
        // list.
        FiltermosConfigScreenFactory.setClientFilters(FiltermosConfig.load());
        // Tick events fire on the game bus, not on the mod bus used in init.
        NeoForge.EVENT_BUS.addListener(FiltermosClient::onClientTick);
    }

    private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // A saved "open_gui:<code>" line in the UI settings file replaces the default key, and the
        // same holds for "quick_add_item" below.
        int openGuiKeyCode = FiltermosUISettings.getKeyBinding("open_gui", GLFW.GLFW_KEY_G);
        openGuiKey = new KeyMapping(
                "key.filtermos.open_gui",
                openGuiKeyCode,
                "key.categories.misc"
        );
        event.register(openGuiKey);
        
        int quickAddKeyCode = FiltermosUISettings.getKeyBinding("quick_add_item", GLFW.GLFW_KEY_F);
        quickAddKey = new KeyMapping(
                "key.filtermos.quick_add_item",
                quickAddKeyCode,
                "key.categories.misc"
        );
        event.register(quickAddKey);
    }

    /**
     * With 5, the hotbar scan runs when the counter reaches 5, 10, 15 and so on.
     */
    private static final int DROP_CHECK_INTERVAL = 5;
    /**
     * Counts only the ticks that get past the early returns, so ticks with a screen open or an
     * empty filter set do not move the scan forward.
     */
    private static int tickCounter = 0;

    private static void onClientTick(ClientTickEvent.Post event) {
        Minecraft client = Minecraft.getInstance();
        if (client == null) return;

        if (openGuiKey != null) {
            // Draining with a while loop handles every press queued since the last tick, so two
            // quick presses act twice.
            while (openGuiKey.consumeClick()) {
                openSelectorGui(client);
            }
        }
        
        if (quickAddKey != null) {
            while (quickAddKey.consumeClick()) {
                quickAddHeldItem(client);
            }
        }

        // Everything below needs a live player and a server connection.
        if (client.player == null || client.getConnection() == null) return;

        if (client.player.isSpectator()) return;

        // No item is dropped while any screen is open, including the inventory and the selector.
        if (client.screen != null) return;

        Set<ResourceLocation> filters = Filtermos.getClientFilterSet();
        if (filters.isEmpty()) return;

        Inventory inv = client.player.getInventory();
        int selected = inv.getSelectedSlot();
        ItemStack inHand = inv.getItem(selected);
        // The held item is checked every tick, with no interval. Each DROP_ITEM packet drops one
        // item of the selected stack, and returning here keeps it to one drop per tick.
        if (!inHand.isEmpty()) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(inHand.getItem());
            if (id != null && filters.contains(id)) {
                client.getConnection().send(new ServerboundPlayerActionPacket(
                        ServerboundPlayerActionPacket.Action.DROP_ITEM, BlockPos.ZERO, Direction.DOWN, 0));
                return;
            }
        }

        // Only the hotbar scan is skipped while a mod with this id is loaded, so the held-item
        // drop above still runs.
        if (ModList.get().isLoaded("baritone")) return;

        tickCounter++;
        if (tickCounter % DROP_CHECK_INTERVAL != 0) return;

        // The slot is not switched while a block is being broken, so the selection does not change
        // during the break.
        if (client.gameMode != null && client.gameMode.isDestroying()) return;

        // The slot is switched to the match only for the packet, then restored, on the client and
        // the server, so the player's selection is left as it was. At most one item is dropped per scan.
        // Slots 0 to 8 are the hotbar.
        for (int i = 0; i < 9; i++) {
            // A filtered item in the selected slot already returned above, so a match here is in
            // another hotbar slot.
            ItemStack stack = inv.getItem(i);
            if (stack.isEmpty()) continue;
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
            if (id != null && filters.contains(id)) {
                inv.setSelectedSlot(i);
                client.getConnection().send(new ServerboundSetCarriedItemPacket(i));
                client.getConnection().send(new ServerboundPlayerActionPacket(
                        ServerboundPlayerActionPacket.Action.DROP_ITEM, BlockPos.ZERO, Direction.DOWN, 0));
                inv.setSelectedSlot(selected);
                client.getConnection().send(new ServerboundSetCarriedItemPacket(selected));
                return;
            }
        }
    }

    private static void openSelectorGui(Minecraft client) {
        if (client == null) return;
        
        Screen current = client.screen;
        // The selector keeps the current screen as its parent, and the callback runs with the item
        // id the user picks.
        client.setScreen(new ItemSelectorScreen(current, itemId -> {
            String idStr = itemId.toString();
            List<String> filters = FiltermosConfigScreenFactory.getClientFilters();
            // getClientFilters returns a copy, so the add only takes effect through
            // setClientFilters.
            if (!filters.contains(idStr)) {
                // A picked id already in the list is ignored. Otherwise the new list is stored in
                // memory, then written to disk, then sent to the server.
                filters.add(idStr);
                FiltermosConfigScreenFactory.setClientFilters(filters);
                FiltermosConfig.save(filters);
                FiltermosNetworking.sendSetFilters(filters);
            }
        }));
    }
    
    private static void quickAddHeldItem(Minecraft client) {
        // Needs a player, and does nothing while any screen is open.
        if (client.player == null || client.screen != null) return;
        
        ItemStack heldItem = client.player.getMainHandItem();
        if (heldItem.isEmpty()) return;
        
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(heldItem.getItem());
        if (itemId == null) return;
        
        String idStr = itemId.toString();
        List<String> filters = FiltermosConfigScreenFactory.getClientFilters();
        
        // This is an exact string match, so a list entry written as "stone" does not match
        // "minecraft:stone", and the full id is added as well.
        if (!filters.contains(idStr)) {
            filters.add(idStr);
            FiltermosConfigScreenFactory.setClientFilters(filters);
            FiltermosConfig.save(filters);
            FiltermosNetworking.sendSetFilters(filters);
            
            // The true flag shows the message in the action bar instead of in chat.
            client.player.displayClientMessage(
                Component.translatable(
                    "gui.filtermos.quick_add.success", 
                    heldItem.getHoverName()
                ),
                true
            );
        } else {
            client.player.displayClientMessage(
                Component.translatable(
                    "gui.filtermos.quick_add.already_filtered", 
                    heldItem.getHoverName()
                ),
                true
            );
        }
    }

}
