/*
 * Declares a hook that walks a Cat to a location at a given speed.
 */
package net.qualafen.spigot.floatingpets.api.nms;

import org.bukkit.Location;
import org.bukkit.entity.Cat;

public interface PetPathfinding {

    void walkTo(Cat cat, Location destination, double speed);

}
