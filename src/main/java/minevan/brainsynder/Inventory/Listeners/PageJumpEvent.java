/*
 * Reads a page number typed into the anvil opened by the list menu's paper button, then reopens
 * the list at that page.
 */
package minevan.brainsynder.Inventory.Listeners;

import minevan.brainsynder.Core;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import simple.brainsynder.utils.AnvilClickEvent;
import simple.brainsynder.utils.AnvilSlot;
import simple.brainsynder.utils.IAnvilClickEvent;

public class PageJumpEvent implements IAnvilClickEvent {
    private Player player;
    private Core core;
    /**
     * A new instance is made for each anvil, so text that is not a number leaves this at 1.
     */
    private int page = 1;

    public PageJumpEvent (Player player, Core core) {
        this.player = player;
        this.core = core;
    }

    @Override
    public void onAnvilClick(AnvilClickEvent event) {
        // A click outside the anvil's slots leaves it open and in place.
        if (event.getSlot() == null) {
            event.setWillClose(false);
            event.setWillDestroy(false);
            return;
        }
        if (event.getSlot() == AnvilSlot.OUTPUT) {
            event.setWillClose(true);
            event.setWillDestroy(true);

            try { page = Integer.parseInt(event.getName().replace(" ", "")); } catch (NumberFormatException ignored) {}

            // The page is clamped to 1..max: with 5 pages, "12" opens page 5, and "0" or "-3"
            // opens page 1.
            if (core.pageMaker.getMaxPages() < page) page = core.pageMaker.getMaxPages();
            if (page < 1) page = 1;

            // Opening waits 3 ticks so that it runs after this handler, which has marked the anvil
            // to close.
            new BukkitRunnable() {
                @Override
                public void run() {
                    core.getMenu().open(player, page);
                }
            }.runTaskLater(core, 3);
            return;
        }
        event.setWillClose(false);
        event.setWillDestroy(false);
    }
}
