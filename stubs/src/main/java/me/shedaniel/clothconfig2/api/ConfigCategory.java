// Stands in for Cloth Config: a titled group of entries.
package me.shedaniel.clothconfig2.api;

import java.util.*;

import net.minecraft.network.chat.Component;

public class ConfigCategory {
    final Component name;
    final List<Object> entries = new ArrayList<>();

    ConfigCategory(Component name) { this.name = name; }

    public ConfigCategory addEntry(Object entry) { entries.add(entry); return this; }
}
