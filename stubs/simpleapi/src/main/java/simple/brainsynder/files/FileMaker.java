package simple.brainsynder.files;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** Stand-in for SimpleAPI: a YAML file in a plug-in's data folder, saved on each set. */
public abstract class FileMaker {
    private final File file;
    private final YamlConfiguration yaml;

    public FileMaker(Plugin plugin, String fileName) {
        file = new File(plugin.getDataFolder(), fileName);
        yaml = YamlConfiguration.loadConfiguration(file);
    }

    /** Writes a subclass's defaults. */
    public abstract void loadData();

    public boolean isSet(String path) {
        return yaml.isSet(path);
    }

    public void set(String path, Object value) {
        yaml.set(path, value);
        yaml.save(file);
    }

    /** With color, "&" colour codes become "§". */
    public String getString(String path, boolean color) {
        String value = yaml.getString(path);
        return color && value != null ? value.replace('&', '§') : value;
    }

    public List<String> getStringList(String path) {
        return yaml.getStringList(path);
    }

    public boolean getBoolean(String path) {
        return yaml.getBoolean(path);
    }
}
