package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** Stand-in for the Minecraft server (Bukkit API): a task run by the server after a number of ticks. */
public abstract class BukkitRunnable implements Runnable {
    public void runTaskLater(Plugin plugin, long delay) {
        plugin.getServer().schedule(this, delay, 0);
    }

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        plugin.getServer().schedule(this, delay, period);
    }
}
