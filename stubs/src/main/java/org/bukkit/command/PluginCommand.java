// Stand-in for the server host: a plugin.yml command. Not the real API.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

// Runs the executor without any checks.
public class PluginCommand extends Command {

    private final String name;
    private final Plugin plugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin plugin) {
        this.name = name;
        this.plugin = plugin;
    }

    /**
     * Null executor throws; real falls back to plugin.
     */
    public boolean execute(CommandSender sender, String label, String[] args) { return executor.onCommand(sender, this, label, args); }

    public String getName() { return name; }

    public Plugin getPlugin() { return plugin; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
