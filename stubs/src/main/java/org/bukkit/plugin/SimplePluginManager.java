// Stand-in for the server host: loads plug-ins and dispatches events. Not the real API.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Keeps the plug-ins, their commands (by name and alias) and their event handlers. */
public class SimplePluginManager implements PluginManager {

    private final Server server;
    private final List<Plugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    /** Sorted by priority; equal priorities keep registration order. */
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Object listener, Method method, EventHandler info, Plugin plugin) {
    }

    public SimplePluginManager(Server server) {
        this.server = server;
    }

    /** Reads plugin.yml of a jar or classes folder and builds its main class in its own class loader. */
    public Plugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        URL descriptor = loader.findResource("plugin.yml");
        if (descriptor == null) throw new IllegalArgumentException(file + " has no plugin.yml");
        PluginDescriptionFile description;
        try (InputStream in = descriptor.openStream()) {
            description = new PluginDescriptionFile(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        JavaPlugin.prepare(server, description, new File(server.getWorldContainer(), "plugins/" + description.getName()), loader);
        Plugin plugin = (Plugin) Class.forName(description.getMain(), true, loader).getConstructor().newInstance();
        register(plugin);
        return plugin;
    }

    /** Adds a built plug-in and its plugin.yml commands. */
    public void register(Plugin plugin) {
        plugins.add(plugin);
        plugin.getDescription().getCommands().forEach((name, aliases) -> {
            PluginCommand command = new PluginCommand(name, plugin);
            commands.put(name.toLowerCase(), command);
            aliases.forEach(alias -> commands.put(alias.toString().toLowerCase(), command));
        });
    }

    public PluginCommand getCommand(String nameOrAlias) {
        return commands.get(nameOrAlias.toLowerCase());
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        setEnabled(plugin, true);
    }

    /** Runs onDisable, then drops the plug-in's tasks and listeners. */
    @Override
    public void disablePlugin(Plugin plugin) {
        setEnabled(plugin, false);
        server.getScheduler().cancelTasks(plugin);
        handlers.removeIf(h -> h.plugin() == plugin);
    }

    /** Logs the change as the server does; an exception of onEnable or onDisable is logged. */
    private void setEnabled(Plugin plugin, boolean enabled) {
        if (plugin.isEnabled() == enabled) return;
        String name = plugin.getName() + " v" + plugin.getDescription().getVersion();
        plugin.getLogger().info((enabled ? "Enabling " : "Disabling ") + name);
        try {
            ((JavaPlugin) plugin).setEnabled(enabled);
        } catch (Throwable e) {
            plugin.getLogger().log(Level.SEVERE, "Error occurred while " + (enabled ? "enabling " : "disabling ") + name, e);
        }
    }

    /** Registers each public method marked EventHandler that takes one event. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            if (info == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            method.setAccessible(true);
            handlers.add(new Handler(listener, method, info, plugin));
        }
        handlers.sort(Comparator.comparing(h -> h.info().priority()));
    }

    /** Calls every handler whose parameter accepts the event, in priority order; exceptions are logged. */
    @Override
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.method().getParameterTypes()[0].isInstance(event) || !handler.plugin().isEnabled()) continue;
            if (handler.info().ignoreCancelled() && event instanceof Cancellable c && c.isCancelled()) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                handler.plugin().getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName()
                        + " to " + handler.plugin().getName(), e.getCause() != null ? e.getCause() : e);
            }
        }
    }
}
