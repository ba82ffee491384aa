/*
 * Runs a task every tick that keeps one LightAPI light in the block the pet's entity is in, and
 * remembers that block so the old light is deleted before a new one is made. apply and onDisable
 * both cancel any task and delete the light first, so each instance has at most one task and one
 * light.
 */
package net.qualafen.spigot.floatingpets.model.feature;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.misc.FPPlugin;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.LightKeys;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

import net.qualafen.spigot.floatingpets.task.PetRunnable;

import org.bukkit.Location;

import ru.beykerykt.lightapi.LightAPI;

/**
 * Keeps a BRIGHTNESS light in the block where the pet is, moving it along as the pet moves.
 */
public class LightFeature extends PetFeature {

    private PetRunnable task;
    /**
     * Block holding the current light, or null when there is none.
     */
    private Location light;

    public LightFeature() {
        super(Type.LIGHT);
    }

    @Override
    public boolean requiresActivation() {
        return true;
    }

    @Override
    public void apply(Pet pet, FPPlugin plugin) {
        onDisable(pet);
        // The plugin handed to features is the plug-in itself. The task ends with the pet.
        task = new PetRunnable((FloatingPets) plugin, pet) {
            @Override
            public void execute() {
                Location location = pet.getEntity().getLocation();
                // Whole block coordinates let equals compare blocks, e.g. a pet at 10.7, 64.2,
                // -3.4 gives the block 10, 64, -4.
                Location block = new Location(location.getWorld(), location.getBlockX(), location.getBlockY(), location.getBlockZ());
                // Still in the same block: the light stays and nothing is redrawn.
                if (block.equals(light)) return;

                removeLight();
                LightAPI.createLight(block, getIntValue(LightKeys.BRIGHTNESS), false);
                light = block;
            }
        };
        // No delay and a period of one tick, so the light trails the pet by at most a tick.
        task.runTaskTimer((FloatingPets) plugin, 0L, 1L);
    }

    @Override
    public void onDisable(Pet pet) {
        if (task != null) task.cancel();
        task = null;
        removeLight();
    }

    private void removeLight() {
        if (light != null) LightAPI.deleteLight(light, false);
        light = null;
    }
}
