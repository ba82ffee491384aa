// Stand-in for the server host: region plug-in. Not the real API.
package com.sk89q.worldguard;

import java.util.ArrayList;
import java.util.List;

import com.sk89q.worldguard.config.ConfigurationManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Location;

// Platform, region container and query are one object here: the project only chains through them.
public final class WorldGuard {

    private static final WorldGuard INSTANCE = new WorldGuard();
    private final ConfigurationManager configs = new ConfigurationManager();
    public final List<ProtectedRegion> regions = new ArrayList<>();

    public static WorldGuard getInstance() { return INSTANCE; }

    public WorldGuard getPlatform() { return this; }

    public ConfigurationManager getGlobalStateManager() { return configs; }

    public WorldGuard getRegionContainer() { return this; }

    public WorldGuard createQuery() { return this; }

    public List<ProtectedRegion> getApplicableRegions(Location location) {
        return regions.stream().filter(r -> r.contains(location)).toList();
    }
}
