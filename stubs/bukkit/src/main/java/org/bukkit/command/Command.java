package org.bukkit.command;

/** Stand-in for the Minecraft server (Bukkit API): a command. */
public class Command {
}
