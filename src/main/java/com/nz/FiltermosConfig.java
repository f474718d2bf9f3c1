/*
 * Stores the filter list as plain text in the loader's config directory, one item id per line.
 * Loading trims each line and skips blank lines and lines starting with #. Saving writes two #
 * header lines, followed by the non-blank, trimmed ids. Both methods log I/O failures instead of
 * throwing.
 */
package com.nz;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;

/** 客户端本地持久化：保存到 config/filtermos.txt。 */
public final class FiltermosConfig {
    private static final String CONFIG_FILE = "filtermos.txt";

    public static Path getConfigPath() {
        return FMLPaths.CONFIGDIR.get().resolve(CONFIG_FILE);
    }

    /** 从本地配置文件加载过滤列表，失败返回空列表。 */
    public static List<String> load() {
        Path path = getConfigPath();
        // A missing file gives an empty, mutable list, so a first run starts with no filters.
        if (!Files.isRegularFile(path)) return new ArrayList<>();
        try {
            List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
            List<String> out = new ArrayList<>();
            for (String line : lines) {
                String t = line.trim();
                // Ids are not checked here; Filtermos.getClientFilterSet drops invalid ones later.
                if (!t.isEmpty() && !t.startsWith("#")) {
                    out.add(t);
                }
            }
            return out;
        } catch (IOException e) {
            Filtermos.LOGGER.warn("Failed to load filtermos config: {}", e.getMessage());
            return new ArrayList<>();
        }
    }

    /** 保存过滤列表到本地配置文件。 */
    public static void save(List<String> filters) {
        // A null list saves a file with only the header lines.
        if (filters == null) filters = List.of();
        Path path = getConfigPath();
        try {
            // Creates the config directory if it is absent, so the write below does not fail for
            // that reason.
            Files.createDirectories(path.getParent());
            List<String> lines = new ArrayList<>();
            lines.add("# Filtermos 过滤列表，每行一个物品 ID（如 minecraft:cobblestone）");
            lines.add("# 修改后重启游戏或重新打开配置界面并保存以生效");
            for (String id : filters) {
                if (id != null && !id.trim().isEmpty()) {
                    lines.add(id.trim());
                }
            }
            // Called with no open options, Files.write creates or truncates the file, so the whole
            // old content is replaced.
            Files.write(path, lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Filtermos.LOGGER.warn("Failed to save filtermos config: {}", e.getMessage());
        }
    }
}
