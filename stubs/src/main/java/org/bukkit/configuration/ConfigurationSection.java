// Stand-in for the server host: a section of a configuration (a view on one path). Not the real API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Values live in nested maps held by the root; a section knows only its path. A key missing from
 * the root is read from the root's defaults, and keys of both are listed.
 */
@SuppressWarnings("unchecked")
public class ConfigurationSection {

    protected final FileConfiguration root;
    private final String path;
    /** The nested values; only the root holds them. */
    protected final Map<String, Object> data;

    protected ConfigurationSection(FileConfiguration root, String path) {
        this.root = root == null ? (FileConfiguration) this : root;
        this.path = path;
        this.data = root == null ? new LinkedHashMap<>() : null;
    }

    private String full(String key) {
        return path.isEmpty() ? key : path + "." + key;
    }

    /** The value at a dotted path of a nested map, or null ("" is the map itself). */
    protected static Object find(Map<String, Object> map, String fullPath) {
        Object value = map;
        for (String part : fullPath.isEmpty() ? new String[0] : fullPath.split("\\.")) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(part) : null;
        }
        return value;
    }

    private Object raw(String key) {
        Object value = find(root.data, full(key));
        FileConfiguration defaults = root.getDefaults();
        return value == null && defaults != null ? find(defaults.data, full(key)) : value;
    }

    public Object get(String key) {
        Object value = raw(key);
        return value instanceof Map ? new ConfigurationSection(root, full(key)) : value;
    }

    public boolean contains(String key) {
        return raw(key) != null;
    }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        collect(find(root.data, path), "", deep, keys);
        if (root.getDefaults() != null) collect(find(root.getDefaults().data, path), "", deep, keys);
        return keys;
    }

    private static void collect(Object map, String prefix, boolean deep, Set<String> keys) {
        if (map instanceof Map) ((Map<String, Object>) map).forEach((key, value) -> {
            keys.add(prefix + key);
            if (deep) collect(value, prefix + key + ".", true, keys);
        });
    }

    public ConfigurationSection getConfigurationSection(String key) {
        return get(key) instanceof ConfigurationSection section ? section : null;
    }

    public boolean isString(String key) {
        return raw(key) instanceof String;
    }

    public String getString(String key) {
        Object value = raw(key);
        return value == null || value instanceof Map ? null : value.toString();
    }

    public String getString(String key, String def) {
        String value = getString(key);
        return value == null ? def : value;
    }

    public boolean getBoolean(String key) {
        return raw(key) instanceof Boolean b && b;
    }

    /** A number, or text that parses as one, else 0. */
    private Number number(String key) {
        Object value = raw(key);
        try {
            return value instanceof Number n ? n : Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getInt(String key) { return number(key).intValue(); }

    public long getLong(String key) { return number(key).longValue(); }

    public double getDouble(String key) { return number(key).doubleValue(); }

    public List<?> getList(String key) {
        return raw(key) instanceof List<?> list ? list : null;
    }

    /** The list's scalar items as text; an absent or non-list value gives an empty list. */
    public List<String> getStringList(String key) {
        List<String> result = new ArrayList<>();
        List<?> list = getList(key);
        if (list != null) for (Object o : list) if (o != null && !(o instanceof Map || o instanceof List)) result.add(o.toString());
        return result;
    }

    /** Stores a value, making parent sections; null removes the key. */
    public void set(String key, Object value) {
        String[] parts = full(key).split("\\.");
        Map<String, Object> map = root.data;
        for (int i = 0; i < parts.length - 1; i++) {
            if (!(map.get(parts[i]) instanceof Map)) map.put(parts[i], new LinkedHashMap<String, Object>());
            map = (Map<String, Object>) map.get(parts[i]);
        }
        if (value == null) map.remove(parts[parts.length - 1]);
        else map.put(parts[parts.length - 1], value);
    }
}
