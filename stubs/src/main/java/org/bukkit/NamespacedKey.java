// Stand-in for the server host: a key named by a plug-in. Not the real API.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

/** "namespace:key", the namespace being the lower-case plug-in name. */
public record NamespacedKey(String namespace, String key) {

    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key.toLowerCase(Locale.ROOT));
    }

    @Override
    public String toString() { return namespace + ":" + key; }
}
