/*
 * Walks a cat to a location at the given speed through Paper's mob pathfinder API, without server
 * internals.
 */
package net.qualafen.spigot.floatingpets.paper;

import net.qualafen.spigot.floatingpets.api.nms.PetPathfinding;

import org.bukkit.Location;
import org.bukkit.entity.Cat;

public class PaperPathfinding implements PetPathfinding {

    @Override
    public void walkTo(Cat cat, Location location, double speed) {
        cat.getPathfinder().moveTo(location, speed);
    }
}
