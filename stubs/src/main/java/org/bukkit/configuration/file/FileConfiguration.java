// Stand-in for the server host: YAML file config. Not the real API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration extends ConfigurationSection {

    private FileConfiguration defaults;
    private boolean copyDefaults;

    protected FileConfiguration() {
        super(null, "");
    }

    // The options are kept on the configuration itself.
    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean value) { copyDefaults = value; }

    public FileConfiguration getDefaults() { return defaults; }

    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

    // With copyDefaults, the missing default values are written too.
    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null) for (String key : defaults.getKeys(true)) {
            Object value = find(defaults.data, key);
            if (!(value instanceof Map) && find(data, key) == null) set(key, value);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), data.isEmpty() ? "" : new Yaml(options).dump(data));
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        loadFromString(Files.readString(file.toPath()));
    }

    public void loadFromString(String contents) throws InvalidConfigurationException {
        try {
            Object loaded = new Yaml().load(contents);
            data.clear();
            // A top-level value that is not a map throws ClassCastException here, where Bukkit's
            // YamlConfiguration wraps it in an InvalidConfigurationException.
            data.putAll(textKeys((Map<?, ?>) loaded));
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
    }

    // Keys such as numbers (upgrade levels) become text, in nested maps too.
    private static Map<String, Object> textKeys(Map<?, ?> map) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (map != null) map.forEach((key, value) -> result.put(String.valueOf(key), value instanceof Map<?, ?> m ? textKeys(m) : value));
        return result;
    }
}
