// Stand-in for the server host: region settings. Not the real API.
package com.sk89q.worldguard.config;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.world.World;

public class ConfigurationManager {

    private final Map<String, WorldConfiguration> configs = new HashMap<>();

    public WorldConfiguration get(World world) { return configs.computeIfAbsent(world.getName(), n -> new WorldConfiguration()); }
}
