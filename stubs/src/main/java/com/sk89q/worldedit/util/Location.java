// Stand-in for the server host: a position as the region plug-in sees it. Not the real API.
package com.sk89q.worldedit.util;

import com.sk89q.worldedit.world.World;

/** A world and coordinates. */
public record Location(World getExtent, double getX, double getY, double getZ) {
}
