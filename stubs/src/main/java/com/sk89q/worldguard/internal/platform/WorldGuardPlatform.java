// Stand-in for the server host: the region plug-in's platform. Not the real API.
package com.sk89q.worldguard.internal.platform;

import com.sk89q.worldguard.config.ConfigurationManager;
import com.sk89q.worldguard.protection.regions.RegionContainer;

/** Holds the world settings and the regions. */
public class WorldGuardPlatform {

    private final ConfigurationManager configurationManager = new ConfigurationManager();
    private final RegionContainer regionContainer = new RegionContainer();

    public ConfigurationManager getGlobalStateManager() { return configurationManager; }

    public RegionContainer getRegionContainer() { return regionContainer; }
}
