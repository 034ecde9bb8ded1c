package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for the Minecraft server (Bukkit API): a plug-in's main class, with its data folder, config and resources. */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private URL descriptionUrl;
    private YamlConfiguration config;
    private Logger logger;

    /** Called by the server once it has made the plug-in; resources are found beside its plugin.yml. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder, URL descriptionUrl) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.descriptionUrl = descriptionUrl;
        logger = new Logger(description.getName(), null) {
            @Override
            public void log(LogRecord record) {
                System.out.println("[" + getName() + "] " + record.getMessage());
            }
        };
    }

    public void onEnable() {}

    public void onDisable() {}

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    /** The data folder's config.yml, read on first use. */
    public YamlConfiguration getConfig() {
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    /** Copies a resource of the plug-in into its data folder; an existing file stays unless replace is set. */
    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        if (file.exists() && !replace) return;
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(descriptionUrl, name).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
