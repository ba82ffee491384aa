// Stand-in for the server host: plug-in base. Not the real API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;

public abstract class JavaPlugin implements Plugin {

    // The subclass constructor already needs these, so the loader hands them over just before it.
    private static Object[] next;

    private final Server server;
    private final PluginDescriptionFile description;
    private final File dataFolder;
    private final URLClassLoader classLoader;
    private final Logger logger;
    private FileConfiguration config;
    private boolean enabled;

    public static void prepare(Server server, PluginDescriptionFile description, File dataFolder, URLClassLoader loader) {
        next = new Object[]{server, description, dataFolder, loader};
    }

    public JavaPlugin() {
        server = (Server) next[0];
        description = (PluginDescriptionFile) next[1];
        dataFolder = (File) next[2];
        classLoader = (URLClassLoader) next[3];
        // Prefixes "[name] " and lets the server's logger print the line.
        logger = new Logger(getName(), null) {
            @Override
            public void log(LogRecord record) {
                record.setMessage("[" + getName() + "] " + record.getMessage());
                super.log(record);
            }
        };
        logger.setParent(server.getLogger());
    }

    @Override
    public String getName() { return description.getName(); }

    @Override
    public PluginDescriptionFile getDescription() { return description; }

    public File getDataFolder() { return dataFolder; }

    @Override
    public Logger getLogger() { return logger; }

    public Server getServer() { return server; }

    @Override
    public boolean isEnabled() { return enabled; }

    /**
     * This calls onEnable or onDisable on every call, even when the state does not change;
     * Bukkit's acts only when the state flips.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    // config.yml of the data folder, with the plug-in's own config.yml as defaults.
    public FileConfiguration getConfig() {
        if (config != null) return config;
        config = new YamlConfiguration();
        FileConfiguration defaults = new YamlConfiguration();
        File file = new File(dataFolder, "config.yml");
        try (InputStream in = getResource("config.yml")) {
            if (file.exists()) config.load(file);
            if (in != null) defaults.loadFromString(new String(in.readAllBytes()));
        } catch (IOException | InvalidConfigurationException e) {
            logger.log(Level.SEVERE, "Cannot load config.yml", e);
        }
        config.setDefaults(defaults);
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save config.yml", e);
        }
    }

    /**
     * Bukkit throws IllegalArgumentException for a resource that is not in the jar. Here that case
     * ends in a NullPointerException from in.readAllBytes().
     */
    public void saveResource(String name, boolean replace) {
        File out = new File(dataFolder, name);
        try (InputStream in = getResource(name)) {
            out.getParentFile().mkdirs();
            if (replace || !out.exists()) Files.write(out.toPath(), in.readAllBytes());
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + name, e);
        }
    }

    // Only the plug-in's own jar or folder is searched, not the stand-in's class path.
    public InputStream getResource(String name) throws IOException {
        URL url = classLoader.findResource(name);
        return url == null ? null : url.openStream();
    }

    /**
     * This returns any plug-in's command, while Bukkit's returns null when the command belongs to
     * another plug-in.
     */
    public PluginCommand getCommand(String name) { return ((SimplePluginManager) server.getPluginManager()).getCommand(name); }
}
