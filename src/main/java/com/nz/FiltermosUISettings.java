/*
 * Keeps three client settings in memory: a search history, favourite item ids, and key codes by
 * action name. Each one is backed by its own text file in the config directory. The static
 * initializer loads all three the first time the class is used, and client setup calls load again.
 * This means getKeyBinding during key registration sees the file values whichever of the two runs
 * first. Every change updates memory and then rewrites that setting's whole file. All three
 * formats trim lines and skip blank lines and # comments, and the getters return copies.
 */
package com.nz;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.FMLPaths;

/**
 * UI设置管理类
 * 管理搜索历史、收藏物品、键盘绑定等
 */
public final class FiltermosUISettings {
    private static final String SETTINGS_FILE = "filtermos_ui.txt";
    private static final String FAVORITES_FILE = "filtermos_favorites.txt";
    private static final String HISTORY_FILE = "filtermos_history.txt";
    
    /**
     * Newest entry first, and at most 20 entries.
     */
    private static final List<String> searchHistory = new ArrayList<>();
    /**
     * A set, so there are no duplicates, and the saved line order is whatever the HashSet
     * iterates.
     */
    private static final Set<String> favoriteItems = new HashSet<>();
    /**
     * Maps an action name, such as "open_gui", to a key code.
     */
    private static final Map<String, Integer> keyBindings = new HashMap<>();
    
    static {
        // Loading at class initialization fills the maps before any getter can run.
        load();
    }
    
    public static Path getSettingsPath() {
        return FMLPaths.CONFIGDIR.get();
    }
    
    public static void load() {
        loadSearchHistory();
        loadFavorites();
        loadKeyBindings();
    }
    
    private static void loadSearchHistory() {
        Path path = getSettingsPath().resolve(HISTORY_FILE);
        // A missing file leaves the current entries in place. The list is cleared only after the
        // read succeeds, so a failed read also keeps the old entries.
        if (!Files.isRegularFile(path)) return;
        try {
            List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
            searchHistory.clear();
            for (String line : lines) {
                String trimmed = line.trim();
                if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                    searchHistory.add(trimmed);
                }
            }
            // The file is saved newest first, so keeping the first 20 lines keeps the 20 newest
            // searches.
            if (searchHistory.size() > 20) {
                searchHistory.subList(20, searchHistory.size()).clear();
            }
        } catch (IOException e) {
            Filtermos.LOGGER.warn("Failed to load search history: {}", e.getMessage());
        }
    }
    
    private static void loadFavorites() {
        Path path = getSettingsPath().resolve(FAVORITES_FILE);
        if (!Files.isRegularFile(path)) return;
        try {
            List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
            favoriteItems.clear();
            for (String line : lines) {
                String trimmed = line.trim();
                if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                    favoriteItems.add(trimmed);
                }
            }
        } catch (IOException e) {
            Filtermos.LOGGER.warn("Failed to load favorites: {}", e.getMessage());
        }
    }
    
    private static void loadKeyBindings() {
        Path path = getSettingsPath().resolve(SETTINGS_FILE);
        if (!Files.isRegularFile(path)) return;
        try {
            List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
            keyBindings.clear();
            for (String line : lines) {
                String trimmed = line.trim();
                if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                    // Splits at the first colon, so "quick_add_item : 72" stores quick_add_item
                    // with 72. Lines with no colon, lines starting with a colon, and lines whose
                    // value is not an integer are skipped without notice.
                    int colon = trimmed.indexOf(':');
                    if (colon > 0) {
                        String key = trimmed.substring(0, colon).trim();
                        try {
                            int value = Integer.parseInt(trimmed.substring(colon + 1).trim());
                            keyBindings.put(key, value);
                        } catch (NumberFormatException ignored) {}
                    }
                }
            }
        } catch (IOException e) {
            Filtermos.LOGGER.warn("Failed to load key bindings: {}", e.getMessage());
        }
    }
    
    private static void saveSearchHistory() {
        Path path = getSettingsPath().resolve(HISTORY_FILE);
        try {
            Files.createDirectories(path.getParent());
            List<String> lines = new ArrayList<>();
            // The header starts with #, so loading skips it as a comment.
            lines.add("# Filtermos 搜索历史（最多20条）");
            lines.addAll(searchHistory);
            Files.write(path, lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Filtermos.LOGGER.warn("Failed to save search history: {}", e.getMessage());
        }
    }
    
    private static void saveFavorites() {
        Path path = getSettingsPath().resolve(FAVORITES_FILE);
        try {
            Files.createDirectories(path.getParent());
            List<String> lines = new ArrayList<>();
            lines.add("# Filtermos 收藏物品列表");
            lines.addAll(favoriteItems);
            Files.write(path, lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Filtermos.LOGGER.warn("Failed to save favorites: {}", e.getMessage());
        }
    }
    
    private static void saveKeyBindings() {
        Path path = getSettingsPath().resolve(SETTINGS_FILE);
        try {
            Files.createDirectories(path.getParent());
            List<String> lines = new ArrayList<>();
            lines.add("# Filtermos UI 设置");
            lines.add("# 格式：动作名:按键代码");
            for (Map.Entry<String, Integer> entry : keyBindings.entrySet()) {
                lines.add(entry.getKey() + ":" + entry.getValue());
            }
            Files.write(path, lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Filtermos.LOGGER.warn("Failed to save key bindings: {}", e.getMessage());
        }
    }
    
    /**
     * Moves a repeated query to the front instead of keeping two copies. For example, [a, b, c]
     * plus "b" becomes [b, a, c], and a 21st entry pushes out the oldest one.
     */
    public static void addSearchHistory(String query) {
        if (query == null || query.trim().isEmpty()) return;
        String trimmed = query.trim();
        searchHistory.remove(trimmed);
        searchHistory.add(0, trimmed);
        if (searchHistory.size() > 20) {
            searchHistory.subList(20, searchHistory.size()).clear();
        }
        saveSearchHistory();
    }
    
    public static List<String> getSearchHistory() {
        return new ArrayList<>(searchHistory);
    }
    
    public static void addFavorite(ResourceLocation itemId) {
        if (itemId != null) {
            // The file is rewritten even when the id is already a favourite.
            favoriteItems.add(itemId.toString());
            saveFavorites();
        }
    }
    
    public static void removeFavorite(ResourceLocation itemId) {
        if (itemId != null) {
            // The file is rewritten even when the id was not a favourite.
            favoriteItems.remove(itemId.toString());
            saveFavorites();
        }
    }
    
    public static boolean isFavorite(ResourceLocation itemId) {
        return itemId != null && favoriteItems.contains(itemId.toString());
    }
    
    public static Set<String> getFavorites() {
        return new HashSet<>(favoriteItems);
    }
    
    public static void setKeyBinding(String action, int keyCode) {
        // Key mappings read their code only when they are registered, so a value set here applies
        // to them from the next registration.
        keyBindings.put(action, keyCode);
        saveKeyBindings();
    }
    
    public static int getKeyBinding(String action, int defaultValue) {
        // The default is used only when the action has no saved entry.
        return keyBindings.getOrDefault(action, defaultValue);
    }
}
