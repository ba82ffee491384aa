// Stand-in for the server host: plug-in loading and events. Not the real API.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplePluginManager implements PluginManager {

    private final Server server;
    private final List<Plugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Object listener, Method method, Plugin plugin) {
    }

    public SimplePluginManager(Server server) {
        this.server = server;
    }

    // The plug-in gets a class loader of its own whose parent is the stand-in's.
    public Plugin loadPlugin(File file) throws Exception {
        // This loader sees only its parent, not other plug-ins' classes. Bukkit's plug-in class
        // loader also searches the other loaded plug-ins.
        URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(new InputStreamReader(in));
        }
        JavaPlugin.prepare(server, description, new File(server.getWorldContainer(), "plugins/" + description.getName()), loader);
        Plugin plugin = (Plugin) Class.forName(description.getMain(), true, loader).getConstructor().newInstance();
        register(plugin);
        return plugin;
    }

    // A plug-in loaded again, as on a reload, takes the place of the old one of its name.
    public void register(Plugin plugin) {
        plugins.removeIf(p -> p.getName().equals(plugin.getName()));
        plugins.add(plugin);
        plugin.getDescription().getCommands().forEach((name, aliases) -> {
            PluginCommand command = new PluginCommand(name, plugin);
            commands.put(name, command);
            aliases.forEach(alias -> commands.put(alias.toString(), command));
        });
    }

    public PluginCommand getCommand(String nameOrAlias) { return commands.get(nameOrAlias.toLowerCase()); }

    // An undeclared node is the operators' alone.
    public String getPermissionDefault(String node) {
        return plugins.stream().map(p -> p.getDescription().getPermissions().get(node)).filter(d -> d != null).findFirst().orElse("op");
    }

    @Override
    public Plugin getPlugin(String name) { return plugins.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null); }

    @Override
    public void enablePlugin(Plugin plugin) {
        plugin.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        ((JavaPlugin) plugin).setEnabled(true);
    }

    // Also drops the plug-in's tasks and listeners.
    @Override
    public void disablePlugin(Plugin plugin) {
        plugin.getLogger().info("Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        ((JavaPlugin) plugin).setEnabled(false);
        server.getScheduler().cancelTasks(plugin);
        handlers.removeIf(h -> h.plugin() == plugin);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Every public annotated method is added as it stands. Bukkit instead rejects, at
        // registration, a handler whose single parameter is not an Event.
        for (Method method : listener.getClass().getMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class)) continue;
            method.setAccessible(true);
            handlers.add(new Handler(listener, method, plugin));
        }
    }

    // A handler's exception is logged and the other handlers still run.
    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order. This stub has no event priorities, unlike Bukkit,
        // which orders handlers from LOWEST to MONITOR.
        for (Handler handler : new ArrayList<>(handlers)) {
            Method method = handler.method();
            if (!method.getParameterTypes()[0].isInstance(event) || event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled()) continue;
            try {
                method.invoke(handler.listener(), event);
            } catch (ReflectiveOperationException e) {
                handler.plugin().getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e.getCause());
            }
        }
    }
}
