/*
 * Controls the server-side living entity behind a Pet. construct binds it to its model and
 * pathfinder. It also covers clearing or adding pathfinding goals, including one driven by an
 * attack feature, setting and checking the current target, and removing the pet.
 */
package net.qualafen.spigot.floatingpets.api.model;

import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.nms.PetPathfinding;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public interface NMSPet {

    void construct(Pet model, PetPathfinding pathfinder);

    void clearPathfinderGoals();
    void addAttackFeature(PetFeature attackFeature);
    void addDefaultPathfinderGoals();
    LivingEntity getEntity();

    Pet getPet();
    Entity getTarget();
    boolean hasTarget();
    boolean hasTarget(Entity entity);
    void removeTarget();
    void removePet();
    PetPathfinding getPathfinder();
}
