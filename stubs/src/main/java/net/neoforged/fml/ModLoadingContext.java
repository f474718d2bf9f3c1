// Stand-in for NeoForge: the mod being loaded.
package net.neoforged.fml;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public ModContainer activeContainer;

    public static ModLoadingContext get() { return INSTANCE; }
    public ModContainer getActiveContainer() { return activeContainer; }
}
