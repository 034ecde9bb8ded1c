/*
 * Takes the text typed into the search anvil, filters the full skull list with
 * Core.getSearchedSkulls and tells the player how many matched. A non-empty result gets its own
 * SearchSkullsMenu. That menu is stored under the player's UUID, so SearchMenuClick can page
 * through it, and is opened at page 1 three ticks later, after the anvil has closed.
 */
package minevan.brainsynder.Inventory.Listeners;

import minevan.brainsynder.Core;
import minevan.brainsynder.Inventory.SearchSkullsMenu;
import minevan.brainsynder.Utils.PageMaker;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import simple.brainsynder.utils.AnvilClickEvent;
import simple.brainsynder.utils.AnvilSlot;
import simple.brainsynder.utils.IAnvilClickEvent;

public class SearchEvent implements IAnvilClickEvent {
    private Player player;
    private Core core;

    public SearchEvent (Player player, Core core) {
        this.player = player;
        this.core = core;
    }

    @Override
    public void onAnvilClick(AnvilClickEvent event) {
        if (event.getSlot() == null) {
            event.setWillClose(false);
            event.setWillDestroy(false);
            return;
        }

        if (event.getSlot() == AnvilSlot.OUTPUT) {
            event.setWillClose(true);
            event.setWillDestroy(true);

            // Spaces are stripped from the query, as getSearchedSkulls strips them from the names.
            PageMaker results = core.getSearchedSkulls(event.getName().replace(" ", ""));
            player.sendMessage(core.getLanguage().getString("SearchSkulls.ResultsFound", true).replace("%amount%", (results.getRaw().size())+""));

            // With no matches, only the count message is sent; the anvil still closes and no menu
            // opens.
            if (results.getRaw().size() == 0) return;

            SearchSkullsMenu menu = new SearchSkullsMenu(core, results);
            // The menu is stored before it opens because clicks in the search menu look it up by
            // UUID. A later search replaces it.
            core.searchMenus.put(player.getUniqueId(), menu);

            new BukkitRunnable() {
                @Override
                public void run() {
                    menu.open(player, 1);
                }
            }.runTaskLater(core, 3);
            return;
        }
        event.setWillClose(false);
        event.setWillDestroy(false);
    }
}
