package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** Stand-in for the Minecraft server (Bukkit API): creates inventories. */
public final class Bukkit {
    private Bukkit() {}

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, InventoryType.CHEST, size, title);
    }

    /** Only the anvil is created by type: three slots, left input, right input and output. */
    public static Inventory createInventory(InventoryHolder holder, InventoryType type) {
        return new Inventory(holder, type, 3, type.name());
    }
}
