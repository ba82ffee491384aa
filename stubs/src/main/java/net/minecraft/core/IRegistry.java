// Stand-in for the server host: IRegistry. Not the real API.
package net.minecraft.core;

import java.util.*;

import net.minecraft.world.entity.EntityTypes;

public class IRegistry<T> {
    public static final IRegistry<EntityTypes<?>> Y = new IRegistry<>();

    private final Map<String, T> entries = new HashMap<>();

    public T get(String name) { return entries.get(name); }

    public static <V, T extends V> T a(IRegistry<V> registry, String name, T value) {
        registry.entries.put(name, value);
        return value;
    }
}
