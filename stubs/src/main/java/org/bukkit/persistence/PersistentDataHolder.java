// Stand-in for the server host: something that keeps persistent values. Not the real API.
package org.bukkit.persistence;

/** An entity or item meta with a persistent data container. */
public interface PersistentDataHolder {

    PersistentDataContainer getPersistentDataContainer();
}
