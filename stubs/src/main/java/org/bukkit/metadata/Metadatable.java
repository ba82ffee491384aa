// Stand-in for the server host: something that holds metadata. Not the real API.
package org.bukkit.metadata;

/** Metadata values by key. */
public interface Metadatable {

    void setMetadata(String key, MetadataValue value);

    boolean hasMetadata(String key);
}
