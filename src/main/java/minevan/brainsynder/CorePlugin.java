/*
 * Sets the plugin up once it is given its Core: stores it statically, writes the default config,
 * builds a shared PageMaker from the CustomSkulls keys, then registers the skulls command and the
 * menu click listener.
 */
package minevan.brainsynder;

import minevan.brainsynder.Command.SkullsCommand;
import minevan.brainsynder.Inventory.Listeners.MenuClick;
import minevan.brainsynder.Utils.PageMaker;

import java.util.ArrayList;

public class CorePlugin {
    private static Core core;
    public static PageMaker pageMaker = null;

    public static void setCore(Core pl){
        core = pl;
        core.saveDefaultConfig();
        loadPageMaker();
        core.getCommand("skulls").setExecutor(new SkullsCommand(core));
        core.getServer().getPluginManager().registerEvents(new MenuClick(core),core);
    }

    private static void loadPageMaker(){
        // Built only once, so later calls keep the first key list, at 24 names per page.
        if (pageMaker == null) {
            ArrayList<String> list = new ArrayList<>();
            for (String name : core.getConfig().getConfigurationSection("CustomSkulls").getKeys(false)) {
                list.add(name);
            }
            pageMaker = new PageMaker(list,24);
        }
    }

    public Core getCore(){
        return core;
    }
}
