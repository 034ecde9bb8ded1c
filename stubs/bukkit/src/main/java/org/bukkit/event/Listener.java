package org.bukkit.event;

/** Stand-in for the Minecraft server (Bukkit API): a class with event handlers. */
public interface Listener {
}
