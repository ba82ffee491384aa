// Stand-in for the server host: region. Not the real API.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;

public record ProtectedRegion(String getId, String world, int[] min, int[] max) {

    /**
     * This stub checks the world itself; in WorldGuard a region belongs to one world's manager.
     */
    public boolean contains(Location l) {
        int[] p = {l.getBlockX(), l.getBlockY(), l.getBlockZ()};
        for (int i = 0; i < 3; i++) if (p[i] < Math.min(min[i], max[i]) || p[i] > Math.max(min[i], max[i])) return false;
        return world.equals(l.getWorld().getName());
    }
}
