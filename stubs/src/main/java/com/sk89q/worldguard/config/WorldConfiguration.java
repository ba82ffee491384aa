// Stand-in for the server host: the region plug-in's settings for one world. Not the real API.
package com.sk89q.worldguard.config;

/** Only the switch that stops plug-ins from spawning mobs (on by default). */
public class WorldConfiguration {

    public boolean blockPluginSpawning = true;
}
