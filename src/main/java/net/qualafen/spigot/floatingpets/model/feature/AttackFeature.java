package net.qualafen.spigot.floatingpets.model.feature;

import net.qualafen.spigot.floatingpets.api.misc.FPPlugin;
import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

/**
 * Lets the pet attack what its owner hits and what hits its owner (the goals read the ATTACK keys).
 */
public class AttackFeature extends PetFeature {

    public AttackFeature() {
        super(Type.ATTACK);
    }

    @Override
    public void apply(Pet pet, FPPlugin plugin) {
        // The goals added here read this feature's ATTACK values when they run.
        pet.getNmsPet().addAttackFeature(this);
    }

    @Override
    public void onDisable(Pet pet) {
        // A despawned pet has no goals to reset and no target to drop.
        if (!pet.isAlive()) return;
        // Goals cannot be removed one by one, so the pet gets only its default goals back.
        NMSPet nmsPet = pet.getNmsPet();
        nmsPet.clearPathfinderGoals();
        nmsPet.addDefaultPathfinderGoals();
        // Drops the current target, so a fight already begun stops too.
        pet.callOffTargets();
    }
}
