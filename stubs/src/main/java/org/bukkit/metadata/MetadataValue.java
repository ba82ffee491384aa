// Stand-in for the server host: metadata value. Not the real API.
package org.bukkit.metadata;

public interface MetadataValue {

    Object value();
}
