package org.bukkit.command;

/** Stand-in for the Minecraft server (Bukkit API): a player or the console. */
public interface CommandSender {
    String getName();

    void sendMessage(String message);
}
