// Stand-in for the server host: keys. Not the real API.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public record NamespacedKey(String namespace, String key) {

    public NamespacedKey(Plugin plugin, String key) {
        // No lowercasing or validation.
        this(plugin.getName(), key);
    }
}
