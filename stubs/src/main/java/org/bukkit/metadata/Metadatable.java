// Stand-in for the server host: metadata holder. Not the real API.
package org.bukkit.metadata;

public interface Metadatable {

    void setMetadata(String key, MetadataValue value);

    boolean hasMetadata(String key);
}
