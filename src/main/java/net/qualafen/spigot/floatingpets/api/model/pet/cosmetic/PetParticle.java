/*
 * Declares a particle effect that is bound to a pet through setPet and run or halted with start
 * and stop.
 */
package net.qualafen.spigot.floatingpets.api.model.pet.cosmetic;

import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

import org.bukkit.Particle;

public interface PetParticle {

    Particle getParticle();

    int getSpeed();

    void setPet(Pet pet);

    void start();

    void stop();

}
