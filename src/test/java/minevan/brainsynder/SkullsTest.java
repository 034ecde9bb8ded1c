/*
 * End-to-end tests run on the stub Server: start enables each plugin.yml on the test class path in
 * a fresh temporary folder, optionally without SimpleAPI's, and run feeds console lines and
 * returns only what they print. Standard output goes to a buffer for each test, so every check
 * reads printed text: logs, inventory dumps and messages to Alex. Most tests begin with menu,
 * which leaves Alex on page 1 of the list.
 */
package minevan.brainsynder;

import minevan.brainsynder.Utils.PageMaker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simple.brainsynder.SimpleAPI;

import static org.junit.Assert.*;

/** Starts the server stand-in in a temporary folder with the plug-ins on the class path and plays as Alex. */
public class SkullsTest {
    private static final String WARNING = "SkullMenu >> Missing dependency (SimpleAPI)";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Collects everything printed during a test; only run clears it, so right after start it still
     * holds the enable output.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream console = System.out;
    private Server server;

    @Before
    public void capture() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @After
    public void restore() {
        System.setOut(console);
    }

    private void start(boolean simpleApi) throws Exception {
        List<URL> plugins = Collections.list(getClass().getClassLoader().getResources("plugin.yml"));
        URL simpleApiJar = SimpleAPI.class.getProtectionDomain().getCodeSource().getLocation();
        // Drops each description whose URL contains the location SimpleAPI's class was loaded
        // from, its jar or class folder, so that plug-in is never loaded.
        if (!simpleApi) plugins.removeIf(url -> url.toString().contains(simpleApiJar.toString()));
        server = new Server(folder.getRoot(), getClass().getClassLoader(), plugins);
    }

    /** Runs console lines and returns what they print. */
    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) server.line(line);
        return out.toString("UTF-8");
    }

    private String menu() throws Exception {
        start(true);
        return run("join Alex", "chat Alex /skulls", "view Alex");
    }

    /** Clicks the anvil button of the open menu, types the text, takes the output and shows what opens 3 ticks later. */
    private String anvil(int button, String text) throws Exception {
        // Slot 2 is the anvil output that the stub's rename fills with a renamed copy of slot 0;
        // clicking it submits the text.
        return run("click Alex " + button, "rename Alex " + text, "click Alex 2", "wait 3", "view Alex");
    }

    private File dataFile(String name) {
        return new File(folder.getRoot(), "plugins/SkullMenu/" + name);
    }

    private static int count(String text, String part) {
        // With limit -1 trailing empty pieces stay, so pieces minus one counts the matches: "a,b,"
        // split on "," gives 3 pieces, so 2.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    private static void assertHas(String text, String... parts) {
        for (String part : parts) assertTrue(part + " in:\n" + text, text.contains(part));
    }

    @Test
    public void enableWritesFilesAndLogsTheSkullCount() throws Exception {
        start(true);
        assertHas(out.toString("UTF-8"), "[SkullMenu] Loaded 42 skull textures.");
        assertTrue(dataFile("config.yml").exists());
        assertHas(new String(Files.readAllBytes(dataFile("Language.yml").toPath()), StandardCharsets.UTF_8), "ListPrefix: Skulls", "SkullNameDesign:");
    }

    @Test
    public void withoutSimpleApiOnlyTheWarningRepeatsEvery2400Ticks() throws Exception {
        start(false);
        // The buffer still holds the enable output, so this counts the warning printed while
        // enabling.
        assertEquals(1, count(out.toString("UTF-8"), WARNING));
        assertNull(((Core) server.getPluginManager().getPlugin("SkullMenu")).getMenu());
        // The two runs count only their own ticks, 1 to 2400 and then 2401, and each finds exactly
        // one warning.
        assertEquals(1, count(run("wait 2400"), WARNING));
        assertEquals(1, count(run("wait 1"), WARNING));
    }

    @Test
    public void skullsOpensTheFirstPageForPlayersOnly() throws Exception {
        String view = menu();
        assertTrue(view.startsWith("Skulls 1/2\n"));
        assertEquals(28, count(view, "Skull: "));
        // Slots as the other tests use them: 0 page jump, 8 search, 10 first skull, 49 close, 53
        // forward and 45 back.
        assertHas(view, "\n0 PAPER", "\n8 NAME_TAG", "\n10 SKULL_ITEM:3 x1 \"§6§l[§6Skull: §eAlex§6§l]\" owner MHF_Alex", "\n49 BARRIER", "\n53 SKULL_ITEM");
        // A bare line is dispatched as the console; the empty output shows /skulls opens nothing
        // there and prints no unknown-command message.
        assertEquals("", run("skulls"));
    }

    @Test
    public void nextAndBackOpenTheNeighbouringPages() throws Exception {
        menu();
        assertTrue(run("click Alex 53", "view Alex").startsWith("Skulls 2/2\n"));
        assertTrue(run("click Alex 45", "view Alex").startsWith("Skulls 1/2\n"));
    }

    @Test
    public void skullGivesOneCopyAndBarrierCloses() throws Exception {
        menu();
        String items = run("click Alex 10", "items Alex");
        assertEquals(1, count(items, "SKULL_ITEM"));
        assertHas(items, "\n0 SKULL_ITEM:3 x1 \"§6§l[§6Skull: §eAlex");
        assertEquals("No inventory open\n", run("click Alex 49", "view Alex"));
    }

    @Test
    public void pageJumpOpensTheTypedPageThreeTicksLater() throws Exception {
        menu();
        assertTrue(run("click Alex 0", "view Alex").startsWith("ANVIL\n0 PAPER"));
        // Submitting closes the anvil; nothing is open after 2 ticks and the page shows on the
        // third.
        assertEquals("No inventory open\n", run("rename Alex 2", "click Alex 2", "wait 2", "view Alex"));
        assertTrue(run("wait 1", "view Alex").startsWith("Skulls 2/2\n"));
    }

    @Test
    public void pageJumpClampsToTheLastPageAndReadsOtherTextAsPageOne() throws Exception {
        menu();
        // 99 is past the end and lands on page 2, the last; text that is not a number gives page
        // 1.
        assertTrue(anvil(0, "99").startsWith("Skulls 2/2\n"));
        assertTrue(anvil(0, "x").startsWith("Skulls 1/2\n"));
    }

    @Test
    public void searchSendsTheCountAndOpensTheMatches() throws Exception {
        menu();
        // CREEP finds Creeper, so case does not matter; the message with the count comes before
        // the results page.
        String view = anvil(8, "CREEP");
        assertTrue(view.startsWith("[Alex] §cSearch results found: §71\nSearch Page 1/1\n"));
        assertEquals(1, count(view, "Skull: "));
        assertHas(view, "\n10 SKULL_ITEM:3 x1 \"§6§l[§6Skull: §eCreeper");
        run("chat Alex /skulls");
        // The stub splits a line into at most three words, so rename keeps the space in Cave
        // Spider.
        assertHas(anvil(8, "Cave Spider"), "found: §71\nSearch Page 1/1\n", "Skull: §eCave Spider");
    }

    @Test
    public void searchMatchesNamesOnlyAndOpensNothingWithoutMatches() throws Exception {
        menu();
        // mhf is in the owner MHF_Alex yet gives zero, so owners are not searched; with no matches
        // no page opens.
        assertEquals("[Alex] §cSearch results found: §70\nNo inventory open\n", anvil(8, "mhf"));
    }

    @Test
    public void searchResultsPageGiveSkullsAndBackOnPageOneReturnsToTheList() throws Exception {
        menu();
        // 29 matches make 28 on page 1 and 1 on page 2.
        assertHas(anvil(8, "e"), "found: §729\nSearch Page 1/2\n");
        assertTrue(run("click Alex 53", "view Alex").startsWith("Search Page 2/2\n"));
        assertTrue(run("click Alex 45", "view Alex").startsWith("Search Page 1/2\n"));
        assertEquals(1, count(run("click Alex 10", "items Alex"), "SKULL_ITEM:3 x1"));
        assertTrue(run("click Alex 45", "view Alex").startsWith("Skulls 1/2\n"));
        anvil(8, "e");
        assertEquals("No inventory open\n", run("click Alex 49", "view Alex"));
    }

    @Test
    public void clicksInBothMenusAreCancelledAlsoInTheOwnInventory() throws Exception {
        menu();
        Player alex = server.getPlayer("Alex");
        for (String title : new String[] {"Skulls 1/2", "Search Page 1/2"}) {
            assertEquals(title, alex.getOpenInventory().getTitle());
            // Raw slot 60 lies past the menu's slots, so the stub event takes it as a click in
            // Alex's own inventory.
            for (int slot : new int[] {1, 60}) {
                InventoryClickEvent click = new InventoryClickEvent(alex, alex.getOpenInventory(), slot);
                server.getPluginManager().callEvent(click);
                assertTrue(title + " " + slot, click.isCancelled());
            }
            anvil(8, "e");
        }
    }

    @Test
    public void languageKeepsAValueInTheFileAndUsesIt() throws Exception {
        dataFile("").mkdirs();
        Files.write(dataFile("Language.yml").toPath(), "SearchSkulls:\n  Enabled: false\n".getBytes(StandardCharsets.UTF_8));
        assertFalse(menu().contains("NAME_TAG"));
        // Enable adds missing defaults such as ListPrefix but keeps the value already in the file,
        // which hides the NAME_TAG search button.
        assertHas(new String(Files.readAllBytes(dataFile("Language.yml").toPath()), StandardCharsets.UTF_8), "Enabled: false", "ListPrefix: Skulls");
    }

    @Test
    public void setCoreWritesTheConfigListsCustomSkullsAndSetsTheCommand() throws Exception {
        start(true);
        assertTrue(dataFile("config.yml").delete());
        // setCore alone must rewrite the deleted config.yml and fill the static pageMaker with the
        // three custom names.
        CorePlugin.setCore((Core) server.getPluginManager().getPlugin("SkullMenu"));
        assertTrue(dataFile("config.yml").exists());
        assertEquals(Arrays.asList("Creeper", "Zombie", "Skeleton"), CorePlugin.pageMaker.getRaw());
        assertTrue(run("join Alex", "chat Alex /skulls", "view Alex").startsWith("Skulls 1/2\n"));
    }

    @Test
    public void pageMakerAppendsAndPagesWithAPartialLastPage() {
        PageMaker pages = new PageMaker(new String[] {"a", "b", "c"}, 2);
        pages.setRaw(new String[] {"d", "e"});
        assertEquals(3, pages.getMaxPages());
        // 5 names at 2 per page make pages of 2, 2 and 1, so page 3 holds only e and page 4 is
        // null.
        assertArrayEquals(new String[] {"e"}, pages.getPage(3));
        assertNull(pages.getPage(4));
    }
}
