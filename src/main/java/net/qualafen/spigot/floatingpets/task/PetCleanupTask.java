/*
 * Goes through each world Bukkit has loaded and passes an array of that world's entities to the
 * plugin's cleanUpPets, with one call per world.
 */
package net.qualafen.spigot.floatingpets.task;

import net.qualafen.spigot.floatingpets.FloatingPets;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public class PetCleanupTask implements Runnable {

    private final FloatingPets plugin;

    public PetCleanupTask(FloatingPets plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        for (World world : Bukkit.getWorlds()) {
            plugin.cleanUpPets(world.getEntities().toArray(new Entity[0]));
        }
    }


}
