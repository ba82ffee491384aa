// Stand-in for the server host: the type of a persistent value. Not the real API.
package org.bukkit.persistence;

/** A value type, stored as itself. */
public interface PersistentDataType<T, Z> {

    PersistentDataType<String, String> STRING = () -> String.class;

    Class<Z> getComplexType();
}
