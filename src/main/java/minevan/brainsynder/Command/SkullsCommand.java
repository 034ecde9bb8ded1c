package minevan.brainsynder.Command;

import minevan.brainsynder.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /skulls: opens the main skull list at page 1 for a player. From the console it opens nothing.
 */
public class SkullsCommand implements CommandExecutor {
    private Core core;

    public SkullsCommand (Core core) {
        this.core = core;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            core.getMenu().open((Player) sender, 1);
        }
        return true;
    }
}
