/*
 * Listens for dismounts and, when the owner gets off an entity that belongs to a spawned pet while
 * riding is active, ends the pet's ride.
 */
package net.qualafen.spigot.floatingpets.listener;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.spigotmc.event.entity.EntityDismountEvent;

/**
 * Ends a ride when the owner gets off the pet's name tag.
 */
public class VehicleListener implements Listener {

    private final FloatingPets plugin;

    public VehicleListener(FloatingPets plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDismount(EntityDismountEvent event) {
        // getSpawnedPet matches either the pet's entity or its name tag, and gives null for
        // anything else.
        Pet pet = plugin.getPetManager().getSpawnedPet(event.getDismounted());
        // Other riders getting off do not end the ride.
        if (pet == null || !event.getEntity().getUniqueId().equals(pet.getOwner())) return;
        // Only a pet with riding active has a ride to end.
        if (pet.hasFeatureActive(PetFeature.Type.RIDING)) pet.endRide();
    }
}
