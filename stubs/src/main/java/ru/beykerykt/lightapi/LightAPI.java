// Stand-in for the server host: the light plug-in. Not the real API.
package ru.beykerykt.lightapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;

// Only remembers the levels by block, for the launcher and tests.
public final class LightAPI {

    public static final Map<String, Integer> LEVELS = new HashMap<>();

    public static String key(Location l) { return l.getWorld().getName() + ":" + l.getBlockX() + ":" + l.getBlockY() + ":" + l.getBlockZ(); }

    public static boolean createLight(Location location, int level, boolean async) { return LEVELS.put(key(location), level) == null; }

    public static boolean deleteLight(Location location, boolean async) { return LEVELS.remove(key(location)) != null; }
}
