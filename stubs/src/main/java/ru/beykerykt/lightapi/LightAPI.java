// Stand-in for the server host: the light plug-in. Not the real API.
package ru.beykerykt.lightapi;

import org.bukkit.Location;

import stub.ThirdParty;

/** Places and removes invisible light sources; the stand-in only remembers their levels. */
public final class LightAPI {

    private LightAPI() {
    }

    public static boolean createLight(Location location, int level, boolean async) {
        ThirdParty.LIGHTS.put(ThirdParty.blockKey(location), level);
        return true;
    }

    public static boolean deleteLight(Location location, boolean async) {
        return ThirdParty.LIGHTS.remove(ThirdParty.blockKey(location)) != null;
    }
}
