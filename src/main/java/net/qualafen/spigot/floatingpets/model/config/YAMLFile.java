package net.qualafen.spigot.floatingpets.model.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the data folder, loaded once and written back with {@link #save()}.
 */
public class YAMLFile {

    private final File file;
    /**
     * The configuration starts empty and is only filled by the load in the constructor.
     */
    private final FileConfiguration configuration = new YamlConfiguration();

    /**
     * A missing file gives an empty configuration; a malformed one throws, so that saving cannot
     * overwrite data that failed to load.
     */
    public YAMLFile(File file) {
        this.file = file;
        if (!file.exists()) return;
        try {
            configuration.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            throw new IllegalStateException("Cannot load " + file, e);
        }
    }

    public FileConfiguration getConfiguration() {
        return configuration;
    }

    public void save() {
        try {
            // Replaces the file with the whole configuration. I/O errors come out as
            // UncheckedIOException, since callers do not declare IOException.
            configuration.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
