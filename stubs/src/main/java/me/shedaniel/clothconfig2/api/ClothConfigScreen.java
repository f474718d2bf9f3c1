// Stands in for Cloth Config: the config screen, with editable list cells, Save and Cancel.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.impl.builders.StringListBuilder;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

class ClothConfigScreen extends Screen {
    private record Label(Supplier<String> text, int x, int y) {}

    private final ConfigBuilder builder;
    private final List<Label> labels = new ArrayList<>();
    private final List<StringListBuilder> lists = new ArrayList<>();

    ClothConfigScreen(ConfigBuilder builder) {
        super(builder.title);
        this.builder = builder;
    }

    @Override
    protected void init() {
        labels.clear();
        lists.clear();
        labels.add(new Label(title::getString, 10, 5));
        int y = 8;
        for (ConfigCategory category : builder.categories.values()) {
            labels.add(new Label(category.name::getString, 10, y += 12));
            for (Object entry : category.entries) {
                if (entry instanceof Component text) labels.add(new Label(text::getString, 15, y += 12));
                if (entry instanceof StringListBuilder list) y = addList(list, y + 12);
            }
        }
        addRenderableWidget(Button.builder(Component.literal("Save"), b -> save()).bounds(10, height - 20, 60, 12).build());
        addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> onClose()).bounds(80, height - 20, 60, 12).build());
    }

    private int addList(StringListBuilder list, int y) {
        lists.add(list);
        labels.add(new Label(list.label::getString, 15, y));
        for (Component line : list.tooltip) labels.add(new Label(line::getString, 25, y += 10));
        addRenderableWidget(Button.builder(Component.literal("+"), b -> {
            list.values.add("");
            rebuildWidgets();
        }).bounds(15, y += 12, 15, 10).build());
        labels.add(new Label(list.addButtonTooltip::getString, 35, y));
        for (int i = 0; i < list.values.size(); i++) {
            int cell = i;
            EditBox box = addRenderableWidget(new EditBox(font, 15, y += 12, 150, 10, list.label));
            box.setValue(list.values.get(cell));
            box.setResponder(value -> list.values.set(cell, value));
            addRenderableWidget(Button.builder(Component.literal("x"), b -> {
                list.values.remove(cell);
                rebuildWidgets();
            }).bounds(170, y, 15, 10).build());
            // The cell's error, if any, stands beside it.
            labels.add(new Label(() -> list.cellErrorSupplier.apply(list.values.get(cell)).map(Component::getString).orElse(""), 190, y));
        }
        return y;
    }

    private void save() {
        // Refused while any cell has an error.
        for (StringListBuilder list : lists) if (list.values.stream().anyMatch(value -> list.cellErrorSupplier.apply(value).isPresent())) return;
        for (StringListBuilder list : lists) list.saveConsumer.accept(new ArrayList<>(list.values));
        builder.savingRunnable.run();
        onClose();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (Label label : labels) {
            String text = label.text().get();
            if (!text.isEmpty()) guiGraphics.drawString(font, text, label.x(), label.y(), 0xFFFFFF);
        }
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() { minecraft.setScreen(builder.parent); }
}
