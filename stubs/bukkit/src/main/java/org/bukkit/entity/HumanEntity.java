package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for the Minecraft server (Bukkit API): who clicks in an inventory. */
public interface HumanEntity extends CommandSender {
}
