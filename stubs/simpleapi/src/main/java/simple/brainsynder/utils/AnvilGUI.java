/*
 * Registers itself as a listener when built; each click in its own inventory is cancelled and
 * passed to the handler, which may close the view or end handling.
 */
package simple.brainsynder.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/** Stand-in for SimpleAPI: an anvil opened for a player, whose clicks go to a handler until it is destroyed. */
public class AnvilGUI implements Listener {
    private final Player player;
    private final IAnvilClickEvent handler;
    private final Inventory inventory = Bukkit.createInventory(null, InventoryType.ANVIL);
    private boolean destroyed;

    public AnvilGUI(Plugin plugin, Player player, IAnvilClickEvent handler) {
        this.player = player;
        this.handler = handler;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public void setSlot(AnvilSlot slot, ItemStack item) {
        inventory.setItem(slot.ordinal(), item);
    }

    public void open() {
        player.openInventory(inventory);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (destroyed || e.getInventory() != inventory) return;
        e.setCancelled(true);
        ItemStack output = inventory.getItem(AnvilSlot.OUTPUT.ordinal());
        String name = output != null && output.getItemMeta().hasDisplayName() ? output.getItemMeta().getDisplayName() : "";
        int slot = e.getRawSlot();
        AnvilClickEvent click = new AnvilClickEvent(slot >= 0 && slot < inventory.getSize() ? AnvilSlot.values()[slot] : null, name);
        handler.onAnvilClick(click);
        if (click.willClose) player.closeInventory();
        destroyed = click.willDestroy;
    }
}
