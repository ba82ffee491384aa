// Stand-in for the server host: the persistent data container. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/** Values by key; two containers with equal values are equal. */
public class CraftPersistentDataContainer implements PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new HashMap<>();

    @Override
    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { values.put(key, value); }

    @Override
    public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) { return type.getComplexType().isInstance(values.get(key)); }

    /** The value, or null if absent or of another type. */
    @Override
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) { return has(key, type) ? type.getComplexType().cast(values.get(key)) : null; }

    /** A container with the same values, for copied items. */
    public CraftPersistentDataContainer copy() {
        CraftPersistentDataContainer copy = new CraftPersistentDataContainer();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CraftPersistentDataContainer other && values.equals(other.values); }

    @Override
    public int hashCode() { return values.hashCode(); }
}
