// Stand-in for the server host: the contents of plugin.yml. Not the real API.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Name, version, main class and the declared commands (name to aliases). */
public class PluginDescriptionFile {

    private final String name;
    private final String version;
    private final String main;
    private final Map<String, List<?>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
    }

    public PluginDescriptionFile(Reader reader) {
        Map<?, ?> map = new Yaml().load(reader);
        this.name = String.valueOf(map.get("name"));
        this.version = String.valueOf(map.get("version"));
        this.main = String.valueOf(map.get("main"));
        if (map.get("commands") instanceof Map<?, ?> declared) declared.forEach((command, options) -> {
            Object aliases = options instanceof Map<?, ?> o ? o.get("aliases") : null;
            // Aliases may be one text or a list.
            commands.put(String.valueOf(command), aliases instanceof List<?> list ? list : aliases == null ? List.of() : List.of(aliases));
        });
    }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public String getMain() { return main; }

    /** Command names mapped to their aliases. */
    public Map<String, List<?>> getCommands() { return commands; }
}
