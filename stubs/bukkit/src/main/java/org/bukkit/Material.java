package org.bukkit;

/** Stand-in for the Minecraft server (Bukkit API): the materials in use, by their pre-1.13 names. */
public enum Material {
    AIR, BARRIER, NAME_TAG, PAPER, SKULL_ITEM, STAINED_GLASS_PANE
}
