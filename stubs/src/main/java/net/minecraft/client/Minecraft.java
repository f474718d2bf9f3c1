// Stand-in for Minecraft: the client, with its player, connection, game mode and open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public LocalPlayer player = new LocalPlayer();
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Screen screen;
    private final ClientPacketListener connection = new ClientPacketListener();

    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
    public ClientPacketListener getConnection() { return connection; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 320, 240);
    }
}
