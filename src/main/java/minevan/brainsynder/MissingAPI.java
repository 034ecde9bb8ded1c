/*
 * Prints the missing-SimpleAPI warning, led by the plug-in's name, to standard output each time
 * the scheduler runs it; it holds only the plug-in.
 */
package minevan.brainsynder;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Repeats the missing-dependency warning while SimpleAPI is absent.
 */
public class MissingAPI extends BukkitRunnable {
    private Core core;

    public MissingAPI (Core core) {
        this.core = core;
    }

    @Override
    public void run() {
        System.out.println(core.getDescription().getName()+" >> Missing dependency (SimpleAPI) Must have the plugin in order to work the plugin");
    }
}
