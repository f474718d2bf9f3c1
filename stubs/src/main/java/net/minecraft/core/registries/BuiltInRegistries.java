// Stand-in for Minecraft: the item registry, holding a few vanilla items by ID.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry ITEM = new Registry();

    static {
        for (String path : new String[] {"stone", "cobblestone", "dirt", "diamond", "rotten_flesh"}) {
            Item item = new Item("item.minecraft." + path);
            ResourceLocation id = ResourceLocation.withDefaultNamespace(path);
            ITEM.byId.put(id, item);
            ITEM.keys.put(item, id);
        }
    }

    public static final class Registry {
        private final Map<ResourceLocation, Item> byId = new LinkedHashMap<>();
        private final Map<Item, ResourceLocation> keys = new HashMap<>();

        /**
         * An unknown ID gives null here, unlike the game's item registry, which falls back to air.
         */
        public Item getValue(ResourceLocation id) { return byId.get(id); }
        public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
        public ResourceLocation getKey(Item item) { return keys.get(item); }
        public Set<ResourceLocation> keySet() { return byId.keySet(); }
    }
}
