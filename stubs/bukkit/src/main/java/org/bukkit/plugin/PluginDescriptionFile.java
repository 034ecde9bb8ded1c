package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;

/** Stand-in for the Minecraft server (Bukkit API): a plug-in's plugin.yml. */
public class PluginDescriptionFile {
    private final YamlConfiguration yaml;

    public PluginDescriptionFile(InputStream in) {
        yaml = YamlConfiguration.load(in);
    }

    public String getName() {
        return yaml.getString("name");
    }

    public String getMain() {
        return yaml.getString("main");
    }

    /** The plug-ins named in depend and softdepend: those that are there are enabled first. */
    public List<String> getLoadAfter() {
        List<String> after = yaml.getStringList("depend");
        after.addAll(yaml.getStringList("softdepend"));
        return after;
    }

    public Set<String> getCommands() {
        YamlConfiguration commands = yaml.getConfigurationSection("commands");
        return commands == null ? Collections.<String>emptySet() : commands.getKeys(false);
    }
}
