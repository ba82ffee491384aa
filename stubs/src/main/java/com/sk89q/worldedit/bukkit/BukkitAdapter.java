// Stand-in for the server host: converts server worlds and positions. Not the real API.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldedit.world.World;

/** From the server's types to the region plug-in's. */
public final class BukkitAdapter {

    private BukkitAdapter() {
    }

    public static World adapt(org.bukkit.World world) { return new World(world.getName()); }

    public static Location adapt(org.bukkit.Location l) { return new Location(adapt(l.getWorld()), l.getX(), l.getY(), l.getZ()); }
}
