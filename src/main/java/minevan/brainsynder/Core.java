package minevan.brainsynder;

import minevan.brainsynder.Command.SkullsCommand;
import minevan.brainsynder.Inventory.Listeners.MenuClick;
import minevan.brainsynder.Inventory.Listeners.SearchMenuClick;
import minevan.brainsynder.Inventory.Menu;
import minevan.brainsynder.Inventory.SearchSkullsMenu;
import minevan.brainsynder.Utils.PageMaker;
import minevan.brainsynder.files.Language;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import simple.brainsynder.utils.AdvMap;
import simple.brainsynder.utils.SpigotPluginHandler;

/**
 * Plugin entry point. It holds the full skull list and each player's current search result menu.
 */
public class Core extends JavaPlugin {
    public PageMaker pageMaker;

    private Menu menu;
    private Language language;

    public AdvMap<UUID, SearchSkullsMenu> searchMenus;

    @Override
    public void onEnable() {
        Plugin plugin = getServer().getPluginManager().getPlugin("SimpleAPI");
        // Without SimpleAPI, nothing else is set up: menu, language, pageMaker and searchMenus stay null.
        // MissingAPI is repeated every 2400 ticks (two minutes at 20 ticks per second).
        if (plugin == null) {
            System.out.println(getDescription().getName()+" >> Missing dependency (SimpleAPI) Must have the plugin in order to work the plugin");
            new MissingAPI(this).runTaskTimer(this, 0,2400);
            return;
        }
        searchMenus = new AdvMap<>();
        SpigotPluginHandler.registerPlugin(this, "brainsynder", "0.5", "MineVan", 19414);
        menu = new Menu(this);
        language = new Language(this);
        language.loadData();
        getCommand("skulls").setExecutor(new SkullsCommand(this));
        getServer().getPluginManager().registerEvents(new MenuClick(this), this);
        getServer().getPluginManager().registerEvents(new SearchMenuClick(this), this);
        File file = new File(getDataFolder(), "config.yml");


        // The bundled config is written only when none exists, so edits already on disk are kept.
        if (!file.exists()) {
            saveResource("config.yml", true);
        }

        if (pageMaker == null) {
            ArrayList<String> list = new ArrayList<>();
            for (String s : getConfig().getStringList("CustomSkullList")) {
                list.add(s);
            }
            getLogger().info("Loaded "+list.size()+" skull textures.");
            // 28 entries per page matches the 28 skull slots in both menus.
            pageMaker = new PageMaker(list,28);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public Language getLanguage () { return language; }

    /**
     * Builds a new 28-per-page list of the entries whose name part contains the query, ignoring
     * case and spaces. The full list is not changed.
     */
    public PageMaker getSearchedSkulls (String search) {
        ArrayList<String> results = new ArrayList<>();
        for ( String tag : pageMaker.getRaw()) {
            // Entries are "name / texture"; only the name before the separator is matched, without
            // its spaces, as SearchEvent strips them from the query.
            String[] args = tag.split(" / ");
            String name = args[0];
            if (name.replace(" ", "").toLowerCase().contains(search.toLowerCase())) {
                results.add(tag);
            }
        }

        return new PageMaker(results, 28);
    }
}
