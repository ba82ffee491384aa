// Stand-in for the server host: data type. Not the real API.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {

    PersistentDataType<String, String> STRING = () -> String.class;

    Class<Z> getComplexType();
}
