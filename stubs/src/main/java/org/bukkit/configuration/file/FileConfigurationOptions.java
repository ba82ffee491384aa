// Stand-in for the server host: options of a file configuration. Not the real API.
package org.bukkit.configuration.file;

/** Only copyDefaults: when on, saving also writes the default keys that are missing. */
public class FileConfigurationOptions {

    private boolean copyDefaults;

    public boolean copyDefaults() { return copyDefaults; }

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
