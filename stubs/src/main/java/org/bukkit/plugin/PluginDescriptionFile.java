// Stand-in for the server host: plugin.yml. Not the real API.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final String name;
    private final String version;
    private final String main;
    // Command name to its aliases.
    private final Map<String, List<?>> commands = new HashMap<>();
    // Permission node to its default: true, false, op or not op.
    private final Map<String, String> permissions = new HashMap<>();

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
    }

    /**
     * A missing name or main gives null here, where Bukkit rejects the file with
     * InvalidDescriptionException.
     */
    public PluginDescriptionFile(Reader reader) {
        Map<?, ?> map = new Yaml().load(reader);
        name = (String) map.get("name");
        version = String.valueOf(map.get("version"));
        main = (String) map.get("main");
        if (map.get("commands") instanceof Map<?, ?> declared) declared.forEach((command, options) -> {
            Object aliases = options instanceof Map<?, ?> o ? o.get("aliases") : null;
            commands.put((String) command, aliases instanceof List<?> list ? list : aliases == null ? List.of() : List.of(aliases));
        });
        if (map.get("permissions") instanceof Map<?, ?> declared) declared.forEach((node, options) ->
                permissions.put((String) node, Objects.toString(options instanceof Map<?, ?> o ? o.get("default") : null, "op")));
    }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public String getMain() { return main; }

    /**
     * Each command maps only to its aliases, not to Bukkit's full option map.
     */
    public Map<String, List<?>> getCommands() { return commands; }

    public Map<String, String> getPermissions() { return permissions; }
}
