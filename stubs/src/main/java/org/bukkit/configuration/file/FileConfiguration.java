// Stand-in for the server host: a configuration kept in a file, with defaults. Not the real API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

/** The root section; subclasses turn the nested values into text and back. */
public abstract class FileConfiguration extends ConfigurationSection {

    private FileConfiguration defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    protected FileConfiguration() {
        super(null, "");
    }

    public FileConfigurationOptions options() { return options; }

    public FileConfiguration getDefaults() { return defaults; }

    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

    /** The values to save; with copyDefaults, missing default values are copied in first. */
    protected Map<String, Object> values() {
        if (options.copyDefaults() && defaults != null) for (String key : defaults.getKeys(true)) {
            Object value = find(defaults.data, key);
            if (!(value instanceof Map) && find(data, key) == null) set(key, value);
        }
        return data;
    }

    /** Replaces the values with parsed ones. */
    protected void replace(Map<String, Object> values) {
        data.clear();
        data.putAll(values);
    }

    public abstract String saveToString();

    public abstract void loadFromString(String contents) throws InvalidConfigurationException;

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString());
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        loadFromString(Files.readString(file.toPath()));
    }
}
