// Stand-in for the server host: YAML configuration through snakeyaml. Not the real API.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Parses block-style YAML into nested maps with text keys, and writes them back. */
public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return values().isEmpty() ? "" : new Yaml(options).dump(values());
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        try {
            Object loaded = new Yaml().load(contents);
            if (loaded != null && !(loaded instanceof Map)) throw new InvalidConfigurationException("Top level is not a map");
            replace(textKeys((Map<?, ?>) loaded));
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
    }

    /** Keys such as numbers (upgrade levels) become text, in nested maps too. */
    private static Map<String, Object> textKeys(Map<?, ?> map) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (map != null) map.forEach((key, value) -> result.put(String.valueOf(key), value instanceof Map<?, ?> m ? textKeys(m) : value));
        return result;
    }
}
