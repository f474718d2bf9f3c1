package com.nz;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Item selector: search the item registry and pick an item to filter; favorites are listed first.
 */
public class ItemSelectorScreen extends Screen {
    private static final int LIST_TOP = 64;
    private static final int ROW_HEIGHT = 12;

    private final Screen parent;
    private final Consumer<ResourceLocation> onSelect;
    private final List<ResourceLocation> matches = new ArrayList<>();
    private EditBox searchBox;
    private int scroll = 0;

    public ItemSelectorScreen(Screen parent, Consumer<ResourceLocation> onSelect) {
        super(Component.translatable("gui.filtermos.selector.title"));
        this.parent = parent;
        this.onSelect = onSelect;
    }

    @Override
    protected void init() {
        searchBox = addRenderableWidget(new EditBox(font, 10, 20, 200, 12, title));
        searchBox.setResponder(text -> updateMatches());
        setInitialFocus(searchBox);
        // Recent searches, newest first, as buttons that put their text back into the search box.
        int x = 10;
        for (String query : FiltermosUISettings.getSearchHistory()) {
            int buttonWidth = query.length() * 6 + 8;
            if (x + buttonWidth > width) break;
            addRenderableWidget(Button.builder(Component.literal(query), b -> searchBox.setValue(query))
                    .bounds(x, 36, buttonWidth, 12).build());
            x += buttonWidth + 4;
        }
        updateMatches();
    }

    private void updateMatches() {
        String search = searchBox.getValue().trim().toLowerCase(Locale.ROOT);
        matches.clear();
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (id.toString().contains(search)) matches.add(id);
        }
        // The sort is stable, so favorites come first and registry order stays within each group.
        matches.sort(Comparator.comparing(id -> !FiltermosUISettings.isFavorite(id)));
        scroll = 0;
    }

    private int visibleRows() {
        return (height - LIST_TOP) / ROW_HEIGHT;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.drawString(font, title, 10, 5, 0xFFFFFF);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        for (int row = 0; row < visibleRows() && scroll + row < matches.size(); row++) {
            ResourceLocation id = matches.get(scroll + row);
            // A star marks a favorite.
            String mark = FiltermosUISettings.isFavorite(id) ? "* " : "  ";
            guiGraphics.drawString(font, mark + id, 10, LIST_TOP + row * ROW_HEIGHT, 0xFFFFFF);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (super.mouseClicked(mouseX, mouseY, button)) return true;
        int row = (int) Math.floor((mouseY - LIST_TOP) / ROW_HEIGHT);
        if (row < 0 || row >= visibleRows() || scroll + row >= matches.size()) return false;
        ResourceLocation id = matches.get(scroll + row);
        if (button == 1) {
            // Right-click toggles the favorite, which moves it within the list.
            if (FiltermosUISettings.isFavorite(id)) {
                FiltermosUISettings.removeFavorite(id);
            } else {
                FiltermosUISettings.addFavorite(id);
            }
            updateMatches();
            return true;
        }
        if (button != 0) return false;
        FiltermosUISettings.addSearchHistory(searchBox.getValue());
        onSelect.accept(id);
        onClose();
        return true;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // One row a notch, kept within the list.
        scroll = Math.max(0, Math.min(scroll - (int) scrollY, matches.size() - visibleRows()));
        return true;
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
