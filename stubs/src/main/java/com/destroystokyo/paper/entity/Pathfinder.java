// Stand-in for the server host: the Paper server's mob pathfinder. Not the real API.
package com.destroystokyo.paper.entity;

import org.bukkit.Location;

public interface Pathfinder {
    /** Starts walking to the location; false when no path is found. */
    boolean moveTo(Location location, double speed);
}
