// Stand-in for Minecraft: a namespace:path ID.
package net.minecraft.resources;

public final class ResourceLocation {
    private final String id;

    private ResourceLocation(String namespace, String path) {
        // Lower-case letters, digits, '_', '.' and '-'; the path may also hold '/'.
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            // The game throws ResourceLocationException for a bad ID, and this stub throws
            // IllegalArgumentException instead.
            throw new IllegalArgumentException("Bad ID " + namespace + ":" + path);
        }
        id = namespace + ":" + path;
    }

    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override public String toString() { return id; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation other && id.equals(other.id); }
    @Override public int hashCode() { return id.hashCode(); }
}
