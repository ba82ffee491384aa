// Stand-in for the server host: a command declared in a plug-in's plugin.yml. Not the real API.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** Passes the command straight to its executor; no permission or state checks. */
public class PluginCommand extends Command {

    private final Plugin plugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin plugin) {
        super(name);
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }

    public Plugin getPlugin() { return plugin; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
