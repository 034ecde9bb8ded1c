/*
 * Handles clicks in the main skull list chest. It recognises the menu by a null holder and a title
 * containing the list prefix, cancels the click, and reads the current page back out of the title.
 * Slots 45 and 53 page through Menu.open, the barrier closes the menu, slot 8 opens an anvil that
 * hands the typed text to SearchEvent, and slot 0 opens one for PageJumpEvent. Any other named
 * item, in practice a skull, is given to the player as a single copy.
 */
package minevan.brainsynder.Inventory.Listeners;

import minevan.brainsynder.Core;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

import simple.brainsynder.api.ItemMaker;
import simple.brainsynder.utils.AnvilGUI;
import simple.brainsynder.utils.AnvilSlot;

public class MenuClick implements Listener {
    private Core core;

    public MenuClick (Core core) {
        this.core = core;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getWhoClicked() instanceof Player) {
            Player p = (Player) e.getWhoClicked();
            if (e.getInventory().getType() == InventoryType.CHEST) {
                // The holder check keeps chests with a matching title but an owner from being
                // treated as the menu. The cancel comes before every other test, so nothing can be
                // taken out of the menu.
                if (e.getInventory().getHolder() == null && e.getInventory().getTitle().contains(core.getLanguage().getString("MenuNames.ListPrefix", false))) {
                    e.setCancelled(true);

                    // Raw slots past the top inventory belong to the player's own inventory. After
                    // this check getSlot equals the raw slot, so 45, 53, 8 and 0 below refer to
                    // the menu.
                    if (e.getRawSlot() < 0 || e.getRawSlot() >= e.getInventory().getSize()) return;

                    if (e.getCurrentItem() == null) return;
                    if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) return;
                    if (e.getCurrentItem().getType().equals(Material.AIR)) return;
                    if (!e.getCurrentItem().hasItemMeta()) return;
                    if (!e.getCurrentItem().getItemMeta().hasDisplayName()) return;

                    String[] args = e.getInventory().getTitle().split("/");
                    int currentPage;
                    try {
                        // Titles are "prefix page/max": for "Skulls 3/12" the split leaves "Skulls
                        // 3", and removing "Skulls " leaves "3". Anything that is not a number
                        // falls back to page 1.
                        currentPage = Integer.parseInt(args[0].replaceFirst(core.getLanguage().getString("MenuNames.ListPrefix", false)+" ", ""));
                    } catch (NumberFormatException ignored ) { currentPage = 1; }

                    if (e.getCurrentItem().getType().equals(Material.BARRIER)) {
                        p.closeInventory();
                        return;
                    }

                    // When the page condition fails, the click is not handled here and goes on to
                    // the checks below.
                    if (e.getSlot() == 45) {
                        if (currentPage > 1) {
                            core.getMenu().open(p, (currentPage - 1));
                            return;
                        }
                    } else if (e.getSlot() == 53) {
                        if (core.pageMaker.getMaxPages() > currentPage) {
                            core.getMenu().open(p, (currentPage + 1));
                            return;
                        }
                    }

                    if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) return;

                    if (e.getSlot() == 8) {
                        if (e.getCurrentItem().getType() == Material.NAME_TAG) {
                            AnvilGUI gui = new AnvilGUI(core, p, new SearchEvent(p, core));
                            ItemMaker maker = new ItemMaker(Material.NAME_TAG);
                            maker.setName(core.getLanguage().getString("SkullSearchText", false));
                            gui.setSlot(AnvilSlot.INPUT_LEFT, maker.create());
                            gui.open();
                            return;
                        }
                    }

                    if (e.getSlot() == 0) {
                        if (e.getCurrentItem().getType() == Material.PAPER) {
                            AnvilGUI gui = new AnvilGUI(core, p, new PageJumpEvent(p, core));
                            ItemMaker maker = new ItemMaker(Material.PAPER);
                            maker.setName(core.getLanguage().getString("PageJumpText", false));
                            gui.setSlot(AnvilSlot.INPUT_LEFT, maker.create());
                            gui.open();
                            return;
                        }
                    }

                    // The clicked stack is set to amount 1 before it is added, so each click gives
                    // one skull.
                    ItemStack stack = e.getCurrentItem();
                    stack.setAmount(1);
                    p.getInventory().addItem(stack);
                }
            }
        }
    }
}
