// Stand-in for the server host: region adapter. Not the real API.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.world.World;

import org.bukkit.Location;

public final class BukkitAdapter {

    public static World adapt(org.bukkit.World world) { return new World(world.getName()); }

    // Region queries take the server's location as it is.
    public static Location adapt(Location location) { return location; }
}
