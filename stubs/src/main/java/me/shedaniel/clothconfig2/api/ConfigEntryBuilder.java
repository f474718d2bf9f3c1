// Stands in for Cloth Config: starts the entries; a text description builds to its text.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.StringListBuilder;
import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public TextDescriptionBuilder startTextDescription(Component text) { return new TextDescriptionBuilder(text); }
    public StringListBuilder startStrList(Component label, List<String> value) { return new StringListBuilder(label, value); }

    public record TextDescriptionBuilder(Component text) {
        public Component build() { return text; }
    }
}
