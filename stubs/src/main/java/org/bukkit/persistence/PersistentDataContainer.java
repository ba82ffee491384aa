// Stand-in for the server host: values kept on an entity or item. Not the real API.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

/** Values by key, each of one type; reading with another type finds nothing. */
public interface PersistentDataContainer {

    <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value);

    <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type);

    <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type);
}
