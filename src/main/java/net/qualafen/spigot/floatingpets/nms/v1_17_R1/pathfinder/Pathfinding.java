/*
 * Moves a Bukkit Cat through the server's internal navigation. walkTo unwraps the cat to its
 * EntityCat handle, builds a PathEntity to the location's coordinates with the navigation's a,
 * then hands that path and the speed back to the navigation.
 */
package net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder;

import net.qualafen.spigot.floatingpets.api.nms.PetPathfinding;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.animal.EntityCat;
import net.minecraft.world.level.pathfinder.PathEntity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftCat;
import org.bukkit.entity.Cat;

public class Pathfinding implements PetPathfinding {

    @Override
    public void walkTo(Cat cat, Location location, double speed) {
        EntityCat handle = ((CraftCat) cat).getHandle();
        NavigationAbstract navigation = handle.getNavigation();
        PathEntity path = navigation.a(location.getX(), location.getY(), location.getZ(), 1);
        navigation.a(path, speed);
    }
}
