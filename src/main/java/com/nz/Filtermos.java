/*
 * Loads the mod, hands the mod event bus to the client-side setup, and decides whether an item
 * stack is on the player's filter list. The filter list lives as raw strings in
 * FiltermosConfigScreenFactory. It is turned into registered item ids on every call rather than
 * cached, so edits apply on the next check.
 */
package com.nz;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Filtermos.MOD_ID)
public class Filtermos {
    public static final String MOD_ID = "filtermos";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The loader passes the mod event bus here, and the client listeners and config screen are
     * registered through it.
     */
    public Filtermos(IEventBus modEventBus) {
        LOGGER.info("Filtermos (NeoForge) loaded.");
        FiltermosClient.init(modEventBus);
    }

    /**
     * 判断是否应拦截拾取：物品在客户端过滤列表中时返回 true。
     */
    public static boolean shouldBlockPickup(Player player, ItemStack stack) {
        // A null player, a null stack or an empty stack is never blocked.
        if (player == null || stack == null || stack.isEmpty()) return false;
        Set<ResourceLocation> filters = getClientFilterSet();
        // With no valid filters, the registry lookup is skipped.
        if (filters.isEmpty()) return false;
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return itemId != null && filters.contains(itemId);
    }

    /**
     * Builds a fresh set from the current strings each time. Blank entries, ids that fail to parse
     * and ids absent from the item registry are dropped without notice, and duplicates collapse.
     * For example, " stone " trims to "stone", parses to minecraft:stone, and is kept only if that
     * item is registered.
     */
    static Set<ResourceLocation> getClientFilterSet() {
        Set<ResourceLocation> set = new HashSet<>();
        for (String raw : FiltermosConfigScreenFactory.getClientFilters()) {
            if (raw == null) continue;
            String trimmed = raw.trim();
            if (trimmed.isEmpty()) continue;
            ResourceLocation id = parseItemId(trimmed);
            if (id != null && BuiltInRegistries.ITEM.containsKey(id)) {
                set.add(id);
            }
        }
        return set;
    }

    /**
     * A bare path gets the default namespace, so "stone" becomes minecraft:stone, while
     * "mymod:gem" is parsed as written. Any exception, such as one for invalid characters, is
     * turned into null.
     */
    public static ResourceLocation parseItemId(String raw) {
        if (raw == null || raw.isEmpty()) return null;
        try {
            if (!raw.contains(":")) {
                return ResourceLocation.withDefaultNamespace(raw);
            }
            return ResourceLocation.parse(raw);
        } catch (Exception e) {
            return null;
        }
    }
}
