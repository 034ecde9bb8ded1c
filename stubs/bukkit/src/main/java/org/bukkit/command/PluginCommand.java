package org.bukkit.command;

/** Stand-in for the Minecraft server (Bukkit API): a command named in a plugin.yml. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Returns false when no executor is set or it refuses the command. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
