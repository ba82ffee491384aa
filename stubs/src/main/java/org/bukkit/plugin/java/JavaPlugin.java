// Stand-in for the server host: base class of a plug-in's main class. Not the real API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLogger;
import org.bukkit.plugin.SimplePluginManager;

/**
 * The loader passes server, description, data folder and class loader through {@link #prepare}
 * right before it builds the main class, so they are ready inside the subclass constructor.
 */
public abstract class JavaPlugin implements Plugin {

    private static final ThreadLocal<Object[]> NEXT = new ThreadLocal<>();

    private final Server server;
    private final PluginDescriptionFile description;
    private final File dataFolder;
    private final URLClassLoader classLoader;
    private final Logger logger;
    private FileConfiguration config;
    private boolean enabled;

    /** Called by the loader just before it builds a plug-in on this thread. */
    public static void prepare(Server server, PluginDescriptionFile description, File dataFolder, URLClassLoader loader) {
        NEXT.set(new Object[]{server, description, dataFolder, loader});
    }

    public JavaPlugin() {
        Object[] next = NEXT.get();
        if (next == null) throw new IllegalStateException("Only the plug-in loader can build a plug-in");
        NEXT.remove();
        server = (Server) next[0];
        description = (PluginDescriptionFile) next[1];
        dataFolder = (File) next[2];
        classLoader = (URLClassLoader) next[3];
        logger = new PluginLogger(this);
    }

    @Override
    public String getName() { return description.getName(); }

    @Override
    public PluginDescriptionFile getDescription() { return description; }

    @Override
    public File getDataFolder() { return dataFolder; }

    @Override
    public Logger getLogger() { return logger; }

    @Override
    public Server getServer() { return server; }

    @Override
    public boolean isEnabled() { return enabled; }

    /** Runs onEnable or onDisable. */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** config.yml of the data folder, with the jar's config.yml as defaults. */
    @Override
    public FileConfiguration getConfig() {
        if (config != null) return config;
        config = new YamlConfiguration();
        FileConfiguration defaults = new YamlConfiguration();
        File file = new File(dataFolder, "config.yml");
        try (InputStream in = getResource("config.yml")) {
            if (file.exists()) config.load(file);
            if (in != null) defaults.loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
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

    /** Copies a resource into the data folder; an existing file is kept unless replace is set. */
    public void saveResource(String name, boolean replace) {
        File out = new File(dataFolder, name);
        try (InputStream in = getResource(name)) {
            if (in == null) throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
            out.getParentFile().mkdirs();
            if (replace || !out.exists()) Files.write(out.toPath(), in.readAllBytes());
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + name, e);
        }
    }

    /** A resource of this plug-in's own jar or folder (not the server's), or null. */
    public InputStream getResource(String name) {
        try {
            URL url = classLoader.findResource(name);
            if (url == null) return null;
            URLConnection connection = url.openConnection();
            // Avoids reading a stale cached jar after the plug-in was rebuilt.
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** A command this plug-in declares in plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        PluginCommand command = ((SimplePluginManager) server.getPluginManager()).getCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }
}
