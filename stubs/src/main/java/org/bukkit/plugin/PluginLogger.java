// Stand-in for the server host: a plug-in's logger. Not the real API.
package org.bukkit.plugin;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Prefixes messages with "[name] " and hands them to the server's logger, which prints them. */
public class PluginLogger extends Logger {

    private final String prefix;

    public PluginLogger(Plugin plugin) {
        super(plugin.getName(), null);
        prefix = "[" + plugin.getName() + "] ";
        setParent(plugin.getServer().getLogger());
    }

    @Override
    public void log(LogRecord record) {
        record.setMessage(prefix + record.getMessage());
        super.log(record);
    }
}
