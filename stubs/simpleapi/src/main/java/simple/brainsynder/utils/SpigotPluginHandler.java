package simple.brainsynder.utils;

import org.bukkit.plugin.Plugin;

/** Stand-in for SimpleAPI: logs a plug-in's registration; it calls no network. */
public final class SpigotPluginHandler {
    private SpigotPluginHandler() {}

    public static void registerPlugin(Plugin plugin, String author, String version, String project, int resourceId) {
        plugin.getLogger().info("Registered with SimpleAPI: " + project + " " + version + " by " + author + " (resource " + resourceId + ")");
    }
}
