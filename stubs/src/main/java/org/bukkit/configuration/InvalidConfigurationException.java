// Stand-in for the server host: thrown for text that is not valid configuration. Not the real API.
package org.bukkit.configuration;

/** Thrown when a configuration file cannot be parsed. */
public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(String message) {
        super(message);
    }
}
