// Stands in for Cloth Config: a list of strings, edited cell by cell; it builds to itself.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.Component;

public class StringListBuilder {
    public final Component label;
    public final List<String> values;
    public Component[] tooltip = {};
    public Component addButtonTooltip;
    public Consumer<List<String>> saveConsumer;
    public Function<String, Optional<Component>> cellErrorSupplier;

    public StringListBuilder(Component label, List<String> value) {
        this.label = label;
        this.values = new ArrayList<>(value);
    }

    // This screen has no reset button, so the default is not kept.
    public StringListBuilder setDefaultValue(List<String> defaultValue) { return this; }
    public StringListBuilder build() { return this; }
    public StringListBuilder setTooltip(Component... tooltip) { this.tooltip = tooltip; return this; }
    public StringListBuilder setSaveConsumer(Consumer<List<String>> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
    public StringListBuilder setAddButtonTooltip(Component addButtonTooltip) { this.addButtonTooltip = addButtonTooltip; return this; }
    public StringListBuilder setCellErrorSupplier(Function<String, Optional<Component>> cellErrorSupplier) { this.cellErrorSupplier = cellErrorSupplier; return this; }
}
