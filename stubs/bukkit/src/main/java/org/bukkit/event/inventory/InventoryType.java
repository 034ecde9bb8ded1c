package org.bukkit.event.inventory;

/** Stand-in for the Minecraft server (Bukkit API): the kinds of inventory in use. */
public enum InventoryType {
    CHEST, ANVIL
}
