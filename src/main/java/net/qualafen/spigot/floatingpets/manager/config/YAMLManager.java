package net.qualafen.spigot.floatingpets.manager.config;

import java.io.File;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.model.config.YAMLFile;

/**
 * Opens the plugin's YAML files in its data folder.
 */
public class YAMLManager {

    private final FloatingPets plugin;

    public YAMLManager(FloatingPets plugin) {
        this.plugin = plugin;
    }

    /**
     * Copies the bundled file of this name into the data folder unless it is already there, so
     * edits made by server owners are kept, then loads it.
     */
    public YAMLFile loadIfNotExists(String name) {
        File file = new File(plugin.getDataFolder(), name);
        // A file that is already present is loaded as it is and never replaced.
        if (!file.exists()) plugin.saveResource(name, false);
        return new YAMLFile(file);
    }
}
