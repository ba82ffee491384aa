// Stand-in for the server host: the region plug-in's per-world settings. Not the real API.
package com.sk89q.worldguard.config;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.world.World;

/** One settings object per world name, made on first use. */
public class ConfigurationManager {

    private final Map<String, WorldConfiguration> configs = new HashMap<>();

    public WorldConfiguration get(World world) { return configs.computeIfAbsent(world.getName(), n -> new WorldConfiguration()); }
}
