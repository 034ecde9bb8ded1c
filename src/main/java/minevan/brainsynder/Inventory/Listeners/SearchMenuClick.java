/*
 * Handles clicks in a search-results chest, recognised by a null holder and a title starting with
 * the search prefix. It uses the same guards and title parsing as MenuClick. It then pages through
 * the player's SearchSkullsMenu taken from Core.searchMenus, or goes back to the main list.
 * Clicking any other named item, a skull, gives the player one copy.
 */
package minevan.brainsynder.Inventory.Listeners;

import minevan.brainsynder.Core;
import minevan.brainsynder.Inventory.SearchSkullsMenu;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class SearchMenuClick implements Listener {
    private Core core;

    public SearchMenuClick (Core core) {
        this.core = core;
    }


    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getWhoClicked() instanceof Player) {
            Player p = (Player) e.getWhoClicked();
            if (e.getInventory().getType() == InventoryType.CHEST) {
                if (e.getInventory().getHolder() == null && e.getInventory().getTitle().startsWith(core.getLanguage().getString("MenuNames.SearchPrefix", false))) {
                    e.setCancelled(true);

                    if (e.getRawSlot() < 0 || e.getRawSlot() >= e.getInventory().getSize()) return;

                    if (e.getCurrentItem() == null) return;
                    if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) return;
                    if (e.getCurrentItem().getType().equals(Material.AIR)) return;
                    if (!e.getCurrentItem().hasItemMeta()) return;
                    if (!e.getCurrentItem().getItemMeta().hasDisplayName()) return;

                    // For "Search 2/4" the page read is 2. A title that does not parse counts as
                    // page 1.
                    String[] args = e.getInventory().getTitle().split("/");
                    int currentPage;
                    try {
                        currentPage = Integer.parseInt(args[0].replaceFirst(core.getLanguage().getString("MenuNames.SearchPrefix", false)+" ", ""));
                    } catch (NumberFormatException ignored) {
                        currentPage = 1;
                    }

                    if (e.getCurrentItem().getType().equals(Material.BARRIER)) {
                        p.closeInventory();
                        return;
                    }

                    // SearchEvent put this entry here. It is removed below when the player leaves
                    // the results, or by Menu.open.
                    SearchSkullsMenu menu = core.searchMenus.getKey(p.getUniqueId());
                    // Slot 45 always holds a back arrow in the search menu. On any later page it
                    // opens the previous results page. On page 1 it drops the stored results and
                    // opens page 1 of the full list. In every case the click ends here.
                    if (e.getSlot() == 45) {
                        if (currentPage != 1) {
                            menu.open(p, (currentPage-1));
                        } else {
                            core.searchMenus.remove(p.getUniqueId());
                            core.getMenu().open(p, 1);
                        }
                        return;

                    } else if (e.getSlot() == 53) {
                        // Next only when more result pages exist, e.g. page 2 of 3 opens page 3.
                        // Otherwise the click falls through to the give-item step.
                        if (menu.pageMaker.getMaxPages() > currentPage) {
                            menu.open(p, (currentPage + 1));
                            return;
                        }
                    }

                    ItemStack stack = e.getCurrentItem();
                    stack.setAmount(1);
                    p.getInventory().addItem(stack);
                }
            }
        }
    }
}
