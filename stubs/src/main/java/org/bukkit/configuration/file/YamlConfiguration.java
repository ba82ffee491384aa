// Stand-in for the server host: a YAML configuration. Not the real API.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
