// Stand-in for the server host: the light plug-in. Not the real API.
package ru.beykerykt.lightapi;

import org.bukkit.Location;

import stub.ThirdParty;

// Only remembers the levels, for ThirdParty.getLightLevel.
public final class LightAPI {

    public static boolean createLight(Location location, int level, boolean async) { return ThirdParty.LIGHTS.put(ThirdParty.blockKey(location), level) == null; }

    public static boolean deleteLight(Location location, boolean async) { return ThirdParty.LIGHTS.remove(ThirdParty.blockKey(location)) != null; }
}
