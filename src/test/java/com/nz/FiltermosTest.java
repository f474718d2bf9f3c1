package com.nz;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FiltermosTest {
    @TempDir
    Path dir;

    /** Runs the host in a game directory with the config file; returns what it printed. */
    private String run(String input, String file, String text, String... args) throws Exception {
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve(file), text);
        List<String> command = new ArrayList<>(List.of("java", "-cp", System.getProperty("java.class.path"), "host.Host"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        process.getOutputStream().write(input.getBytes());
        process.getOutputStream().close();
        return new String(process.getInputStream().readAllBytes());
    }

    private String saved(String file) throws Exception {
        return Files.readString(dir.resolve("config").resolve(file));
    }

    @Test
    void quickAddSavesHeldItemOnce() throws Exception {
        String out = run("press F\ntick\ngive 0 minecraft:dirt 3\npress F\ntick\npress F\ntick\n", "x", "");
        // Nothing for the empty hand.
        assertTrue(out.contains("loaded.\n[action bar] Added Dirt to the filter list\ndropped minecraft:dirt from slot 0\n[action bar] Dirt is already filtered"));
        assertTrue(saved("filtermos.txt").endsWith("\nminecraft:dirt\n"));
    }

    @Test
    void savedKeyCodesReplaceDefaults() throws Exception {
        // Lines without a name or a number are skipped, so G stays.
        String out = run("give 0 minecraft:dirt 2\npress F\ntick\ninv\npress H\ntick\npress G\ntick\nesc\n", "filtermos_ui.txt", "quick_add_item:72\n:70\nopen_gui:x");
        assertTrue(out.contains("x2\nselected 0\n[action bar] Added Dirt"));
        // G opened a screen for esc to close.
        assertFalse(out.contains("error"));
    }

    @Test
    void setupLoadsListAndHeldStackDropsOneItemPerTick() throws Exception {
        String out = run("give 0 minecraft:diamond 2\ntick 3\n", "filtermos.txt", "# c\n\n diamond \n");
        assertEquals(2, out.split("dropped minecraft:diamond from slot 0").length - 1);
    }

    @Test
    void selectorAddsClickedItemAndKeepsSearchAndFavorite() throws Exception {
        String out = run("press G\ntick\ntype dia\nscreen\nclick 12 65\npress G\ntick\nclick 12 89 1\nscreen\nesc\nscreen\n", "x", "");
        assertTrue(out.contains("text 10,64   minecraft:diamond"));
        assertTrue(saved("filtermos.txt").endsWith("\nminecraft:diamond\n"));
        assertTrue(out.contains("text 10,36 [dia]\ntext 10,64 * minecraft:dirt"));
        assertTrue(saved("filtermos_history.txt").endsWith("\ndia\n") && saved("filtermos_favorites.txt").endsWith("\nminecraft:dirt\n"));
        // Esc leaves no screen open.
        assertTrue(out.contains("error: java.lang.NullPointerException"));
    }

    @Test
    void hotbarScanDropsOnFifthTickKeepsSelectionAndStopsForSpectatorScreenAndBreaking() throws Exception {
        String out = run("give 0 minecraft:stone 9\nspectator on\ntick\nspectator off\npress G\ntick 2\nesc\n"
                + "select 1\ndestroying on\ntick 10\ninv\ndestroying off\ntick 5\ninv\ngive 1 minecraft:stone 1\ntick\n", "filtermos.txt", "stone");
        assertTrue(out.contains("x9\nselected 1\ndropped minecraft:stone from slot 0\nslot 0 minecraft:stone x8\nselected 1\ndropped minecraft:stone from slot 1"));
    }

    @Test
    void baritoneKeepsOnlyHeldDrop() throws Exception {
        String out = run("give 4 minecraft:stone 2\nselect 4\npress F\ntick\nselect 0\ntick 10\n", "x", "", "--mod", "baritone");
        assertEquals(1, out.split("dropped").length - 1);
    }

    @Test
    void hudDrawsFilteredStacksAsEmpty() throws Exception {
        String out = run("give 0 minecraft:dirt 1\ngive 1 minecraft:stone 2\nhud\n", "filtermos.txt", "dirt");
        assertTrue(out.endsWith("loaded.\nitem 90,220 minecraft:stone x2\n"));
    }

    @Test
    void configScreenRefusesInvalidCellsAndSavesValidList() throws Exception {
        String out = run("config\nclick 12 221\nscreen\nclick 171 123\nclick 171 111\nclick 16 88\nclick 16 111\ntype diamond\nclick 12 221\n"
                + "give 0 minecraft:diamond 1\ntick\n", "filtermos.txt", "stone\nminecraft:nope\nnot an id!");
        // Save is refused: the screen stays, showing both errors.
        assertTrue(out.contains("text 190,110 Invalid item ID\ntext 190,122 Invalid item ID"));
        assertTrue(out.contains("dropped minecraft:diamond"));
        assertTrue(saved("filtermos.txt").endsWith("\nstone\ndiamond\n"));
    }

    @Test
    void onlyParsableKnownIdsFilter() {
        ResourceLocation dirt = ResourceLocation.parse("minecraft:dirt");
        assertEquals(ResourceLocation.parse("minecraft:stone"), Filtermos.parseItemId("stone"));
        FiltermosConfigScreenFactory.setClientFilters(List.of("minecraft:dirt", "Bad:Id", "minecraft:nope", " "));
        assertEquals(Set.of(dirt), Filtermos.getClientFilterSet());
        assertTrue(Filtermos.shouldBlockPickup(new Player(), new ItemStack(BuiltInRegistries.ITEM.getValue(dirt), 1)));
    }

    @Test
    void configKeepsDuplicatesAndSavesNullAsEmpty() {
        FiltermosConfig.save(Arrays.asList(" diamond ", "", null, "diamond"));
        assertEquals(List.of("diamond", "diamond"), FiltermosConfig.load());
        FiltermosConfig.save(null);
        assertEquals(List.of(), FiltermosConfig.load());
    }

    @Test
    void searchHistoryMovesRepeatsToFrontAndKeepsTwenty() throws Exception {
        for (int i = 0; i < 22; i++) FiltermosUISettings.addSearchHistory("q" + i);
        FiltermosUISettings.addSearchHistory(" q5 ");
        List<String> history = FiltermosUISettings.getSearchHistory();
        assertEquals(List.of(20, "q5", "q21"), List.of(history.size(), history.get(0), history.get(1)));
        FiltermosUISettings.load();
        assertEquals(history, FiltermosUISettings.getSearchHistory());
    }
}
