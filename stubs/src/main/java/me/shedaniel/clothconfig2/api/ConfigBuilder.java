// Stands in for Cloth Config: collects the categories and builds the config screen.
package me.shedaniel.clothconfig2.api;

import java.util.*;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    Screen parent;
    Component title;
    Runnable savingRunnable;
    final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public Screen build() { return new ClothConfigScreen(this); }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), k -> new ConfigCategory(name));
    }

    public ConfigBuilder setParentScreen(Screen parent) { this.parent = parent; return this; }
    public ConfigBuilder setTitle(Component title) { this.title = title; return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
}
