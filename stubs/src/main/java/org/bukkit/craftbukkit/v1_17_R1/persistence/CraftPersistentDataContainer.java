// Stand-in for the server host: persistent data. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

// A map, so containers with equal values are equal and copied items stay similar.
public class CraftPersistentDataContainer extends HashMap<NamespacedKey, Object> implements PersistentDataContainer {

    @Override
    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { put(key, value); }

    @Override
    public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) { return type.getComplexType().isInstance(get(key)); }

    @Override
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) { return has(key, type) ? type.getComplexType().cast(get(key)) : null; }

    public CraftPersistentDataContainer copy() { return (CraftPersistentDataContainer) clone(); }
}
