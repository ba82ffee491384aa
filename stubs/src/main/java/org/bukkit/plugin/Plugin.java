// Stand-in for the server host: plug-in. Not the real API.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {

    String getName();

    PluginDescriptionFile getDescription();

    Logger getLogger();

    boolean isEnabled();
}
