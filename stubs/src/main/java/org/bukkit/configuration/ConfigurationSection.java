// Stand-in for the server host: config section. Not the real API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

// A view on one path of the root's nested maps; a missing key is read from the root's defaults.
@SuppressWarnings("unchecked")
public class ConfigurationSection {

    private final FileConfiguration root;
    private final String path;
    // Only the root holds values.
    protected final Map<String, Object> data = new LinkedHashMap<>();

    protected ConfigurationSection(FileConfiguration root, String path) {
        this.root = root == null ? (FileConfiguration) this : root;
        this.path = path;
    }

    private String full(String key) { return path.isEmpty() ? key : path + "." + key; }

    protected static Object find(Object value, String path) {
        for (String part : path.split("\\.")) value = value instanceof Map ? ((Map<String, Object>) value).get(part) : null;
        return value;
    }

    private Object raw(String key) {
        Object value = find(root.data, full(key));
        return value == null && root.getDefaults() != null ? find(root.getDefaults().data, full(key)) : value;
    }

    /**
     * On the root, an empty key gives null here, while Bukkit returns the section itself for an
     * empty path.
     */
    public Object get(String key) { return raw(key) instanceof Map ? new ConfigurationSection(root, full(key)) : raw(key); }

    public boolean contains(String key) { return raw(key) != null; }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        collect(path.isEmpty() ? root.data : find(root.data, path), "", deep, keys);
        // Default keys are always merged here, while Bukkit adds them only when the root's
        // copyDefaults option is on.
        if (root.getDefaults() != null) collect(path.isEmpty() ? root.getDefaults().data : find(root.getDefaults().data, path), "", deep, keys);
        return keys;
    }

    private static void collect(Object map, String prefix, boolean deep, Set<String> keys) {
        if (map instanceof Map) ((Map<String, Object>) map).forEach((key, value) -> {
            keys.add(prefix + key);
            if (deep) collect(value, prefix + key + ".", true, keys);
        });
    }

    public ConfigurationSection getConfigurationSection(String key) { return get(key) instanceof ConfigurationSection s ? s : null; }

    public boolean isString(String key) { return raw(key) instanceof String; }

    public String getString(String key) { return raw(key) == null || raw(key) instanceof Map ? null : raw(key).toString(); }

    public String getString(String key, String def) { return getString(key) == null ? def : getString(key); }

    public boolean getBoolean(String key) { return raw(key) instanceof Boolean b && b; }

    public int getInt(String key) { return raw(key) instanceof Number n ? n.intValue() : 0; }

    public long getLong(String key) { return raw(key) instanceof Number n ? n.longValue() : 0; }

    public double getDouble(String key) { return raw(key) instanceof Number n ? n.doubleValue() : 0; }

    public List<String> getStringList(String key) {
        List<String> result = new ArrayList<>();
        // Every element becomes text here, including null and nested maps, while Bukkit keeps only
        // strings and primitive wrappers.
        if (raw(key) instanceof List<?> list) list.forEach(o -> result.add(String.valueOf(o)));
        return result;
    }

    // Makes the parent sections; null removes the key.
    public void set(String key, Object value) {
        String[] parts = full(key).split("\\.");
        Map<String, Object> map = root.data;
        for (int i = 0; i < parts.length - 1; i++) map = (Map<String, Object>) map.compute(parts[i], (k, v) -> v instanceof Map ? v : new LinkedHashMap<>());
        if (value == null) map.remove(parts[parts.length - 1]);
        else map.put(parts[parts.length - 1], value);
    }
}
