// Stand-in for the server host: a named region. Not the real API.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;

/** The blocks of one world between two corners (inclusive). */
public record ProtectedRegion(String getId, String world, int[] min, int[] max) {

    public boolean contains(Location l) {
        int[] p = {(int) Math.floor(l.getX()), (int) Math.floor(l.getY()), (int) Math.floor(l.getZ())};
        for (int i = 0; i < 3; i++) if (p[i] < Math.min(min[i], max[i]) || p[i] > Math.max(min[i], max[i])) return false;
        return world.equals(l.getExtent().getName());
    }
}
