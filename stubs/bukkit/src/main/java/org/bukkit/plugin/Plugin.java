package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

/** Stand-in for the Minecraft server (Bukkit API): a loaded plug-in. */
public interface Plugin {
    Server getServer();

    PluginDescriptionFile getDescription();

    File getDataFolder();

    Logger getLogger();
}
