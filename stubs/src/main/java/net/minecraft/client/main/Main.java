// Stand-in for Minecraft's entry point, with NeoForge's mod loading; typed commands replace the window.
package net.minecraft.client.main;

import java.io.*;
import java.util.List;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public class Main {
    // Arguments: the @Mod class, then the ids of the loaded mods.
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = new Minecraft();
        Inventory inventory = minecraft.player.getInventory();
        ModList.get().mods.addAll(List.of(args).subList(1, args.length));
        ModContainer container = ModLoadingContext.get().activeContainer = new ModContainer();
        IEventBus modBus = BusBuilder.builder().build();
        Class.forName(args[0]).getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new FMLClientSetupEvent());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            String[] a = line.trim().split("\\s+");
            int[] n = List.of(a).subList(1, a.length).stream().mapToInt(s -> s.matches("-?\\d+") ? Integer.parseInt(s) : 0).toArray();
            try {
                switch (a[0]) {
                    case "give" -> inventory.setItem(n[0], new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(a[2])), n[2]));
                    case "select" -> {
                        inventory.setSelectedSlot(n[0]);
                        minecraft.getConnection().send(new ServerboundSetCarriedItemPacket(n[0]));
                    }
                    case "press" -> {
                        // A letter is its own GLFW code.
                        int key = a[1].length() == 1 ? Character.toUpperCase(a[1].charAt(0)) : n[0];
                        if (minecraft.screen != null) minecraft.screen.keyPressed(key, 0, 0);
                        else KeyMapping.click(key);
                    }
                    case "type" -> line.trim().substring(5).chars().forEach(c -> minecraft.screen.charTyped((char) c, 0));
                    case "click" -> minecraft.screen.mouseClicked(n[0], n[1], a.length > 3 ? n[2] : 0);
                    case "scroll" -> minecraft.screen.mouseScrolled(n[0], n[1], 0, n[2]);
                    case "esc" -> minecraft.screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
                    case "tick" -> {
                        // Client ticks happen only on the tick command, given count times or once
                        // by default, rather than twenty times a second as in the game.
                        for (int i = a.length > 1 ? n[0] : 1; i > 0; i--) NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                    }
                    case "screen" -> minecraft.screen.render(new GuiGraphics(), 0, 0, 0);
                    case "hud" -> new Gui(minecraft).render(new GuiGraphics(), null);
                    case "inv" -> {
                        for (int i = 0; i < 36; i++) {
                            ItemStack stack = inventory.getItem(i);
                            if (!stack.isEmpty()) System.out.println("slot " + i + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount());
                        }
                        System.out.println("selected " + inventory.getSelectedSlot());
                    }
                    // As the mod list's Config button does.
                    case "config" -> minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, minecraft.screen));
                    case "spectator" -> minecraft.player.spectator = a[1].equals("on");
                    case "destroying" -> minecraft.gameMode.destroying = a[1].equals("on");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
