// Stand-in for Minecraft: text, literal or translated by the en_us.json lang files on the class path.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public final class Component {
    private static final Map<String, String> LANG = new HashMap<>();
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) { this.key = key; this.args = args; }

    public static Component literal(String text) { return new Component(text, null); }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        if (args == null) return key;
        return String.format(LANG.getOrDefault(key, key), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }

    static {
        try {
            // Only en_us.json is read, and only from class-path folders, whatever language the
            // game would have selected.
            for (URL url : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                    for (Path file : (Iterable<Path>) namespaces.map(n -> n.resolve("lang/en_us.json")).filter(Files::isRegularFile)::iterator) {
                        LANG.putAll(new Gson().fromJson(Files.readString(file), Map.class));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
