// Stand-in for the server host: a fixed metadata value. Not the real API.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/** A value that never changes. */
public class FixedMetadataValue implements MetadataValue {

    private final Object value;

    public FixedMetadataValue(Plugin plugin, Object value) {
        this.value = value;
    }

    @Override
    public Object value() { return value; }
}
