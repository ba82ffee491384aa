// Stand-in for the server host: region settings. Not the real API.
package com.sk89q.worldguard.config;

public class WorldConfiguration {

    public boolean blockPluginSpawning = true;
}
