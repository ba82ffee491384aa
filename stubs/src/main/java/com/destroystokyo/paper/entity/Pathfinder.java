// Stand-in for the server host: Pathfinder. Not the real API.
package com.destroystokyo.paper.entity;

import org.bukkit.Location;

public interface Pathfinder {
    boolean moveTo(Location location, double speed);
}
