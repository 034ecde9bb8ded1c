package org.bukkit.inventory;

/** Stand-in for the Minecraft server (Bukkit API): what an inventory belongs to. */
public interface InventoryHolder {
}
