/*
 * Holds the client's filter list as raw strings and builds the Cloth Config screen that edits it.
 * The list is static state that the tick handler, the selector and quick add read through
 * getClientFilters and replace through setClientFilters. In the screen, the list entry starts from
 * a copy and writes back through its save consumer. The saving runnable then writes the file and
 * sends the list to the server. Each cell is checked against the item registry, so unknown ids are
 * flagged before saving.
 */
package com.nz;

import com.nz.network.FiltermosNetworking;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.StringListBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * 使用 Cloth Config 构建过滤物品列表的配置界面。
 * 保存时更新 FiltermosConfig 并经 Networking 同步到服务端。
 */
public class FiltermosConfigScreenFactory {

    /** 当前客户端视角下的过滤列表（与配置界面同步） */
    private static List<String> clientFilters = new ArrayList<>();

    /**
     * This returns a copy. Changes to it do nothing until passed to setClientFilters.
     */
    public static List<String> getClientFilters() {
        return new ArrayList<>(clientFilters);
    }

    /** 替换客户端过滤列表，传入 null 时保持不变。 */
    public static void setClientFilters(List<String> ids) {
        if (ids != null) {
            // Copying keeps the caller's list and the stored list independent after the call.
            clientFilters = new ArrayList<>(ids);
        }
    }

    /**
     * 创建配置界面 Screen。
     * 使用主列表管理已过滤物品，添加按钮显示悬浮提示。
     */
    public static Screen create(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("gui.filtermos.title"))
                .setSavingRunnable(() -> {
                    // Cloth Config runs entry save consumers before this runnable, so
                    // clientFilters already holds the edited list here.
                    FiltermosConfig.save(clientFilters);
                    sendFiltersToServer(clientFilters);
                });

        ConfigCategory category = builder.getOrCreateCategory(
                Component.translatable("gui.filtermos.category.items"));

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // 添加说明文本
        category.addEntry(entryBuilder.startTextDescription(
                Component.translatable("gui.filtermos.add_item.hint")).build());

        // 主列表：显示并管理所有已过滤的物品
        StringListBuilder listBuilder = entryBuilder.startStrList(
                        Component.translatable("gui.filtermos.filter_list"),
                        new ArrayList<>(clientFilters))
                .setDefaultValue(List.of())
                .setTooltip(
                        Component.translatable("gui.filtermos.filter_list.tooltip"),
                        Component.translatable("gui.filtermos.filter_list.tooltip2"),
                        Component.translatable("gui.filtermos.filter_list.tooltip3"))
                .setSaveConsumer(list -> clientFilters = new ArrayList<>(list))
                .setAddButtonTooltip(Component.translatable("gui.filtermos.add_item.button"))
                .setCellErrorSupplier(itemId -> {
                    ResourceLocation id = parseItemId(itemId);
                    if (id == null || !BuiltInRegistries.ITEM.containsKey(id)) {
                        return Optional.of(Component.translatable("gui.filtermos.invalid_item_id"));
                    }
                    return Optional.empty();
                });

        category.addEntry(listBuilder.build());

        // 添加提示文本
        category.addEntry(entryBuilder.startTextDescription(
                Component.translatable("gui.filtermos.visual_selector_hint")).build());
        
        return builder.build();
    }

    /** 尝试解析物品 ID，支持纯路径（默认 minecraft:）。 */
    private static ResourceLocation parseItemId(String raw) {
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

    private static void sendFiltersToServer(List<String> filters) {
        // A null list is sent as empty; any other list is copied, so the sent list does not change
        // if clientFilters is replaced later.
        List<String> list = filters == null ? List.of() : new ArrayList<>(filters);
        FiltermosNetworking.sendSetFilters(list);
    }
}
