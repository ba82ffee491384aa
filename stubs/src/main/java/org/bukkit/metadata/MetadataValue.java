// Stand-in for the server host: a metadata value. Not the real API.
package org.bukkit.metadata;

/** A value a plug-in attached to something for this server run. */
public interface MetadataValue {

    Object value();
}
