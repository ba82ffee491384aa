package net.qualafen.spigot.floatingpets.model.pet;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetParticle;
import net.qualafen.spigot.floatingpets.task.PetRunnable;

import org.bukkit.Location;
import org.bukkit.Particle;

/**
 * A particle shown at the pet every few ticks while started.
 */
public class DefaultPetParticle implements PetParticle {

    /**
     * At the server's 20 ticks a second, 5 ticks means four particles a second.
     */
    private static final long INTERVAL_TICKS = 5L;

    private final FloatingPets plugin;
    private final Particle particle;
    /**
     * Passed to the server as the particle's speed (its "extra" value).
     */
    private final int speed;
    private Pet pet;
    private PetRunnable task;

    public DefaultPetParticle(FloatingPets plugin, Particle particle, int speed) {
        this.plugin = plugin;
        this.particle = particle;
        this.speed = speed;
    }

    @Override
    public Particle getParticle() {
        return particle;
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public void setPet(Pet pet) {
        this.pet = pet;
    }

    /**
     * Does nothing while already running. The task ends by itself once the pet is gone.
     */
    @Override
    public void start() {
        if (task != null && !task.isCancelled()) return;
        // The runnable is handed the pet here, so setPet has to come before start.
        task = new PetRunnable(plugin, pet) {
            @Override
            public void execute() {
                // Half a block up, around the head the name tag wears.
                Location location = pet.getEntity().getLocation().add(0, 0.5, 0);
                // One particle, scattered up to 0.2 blocks along each axis.
                location.getWorld().spawnParticle(particle, location, 1, 0.2, 0.2, 0.2, speed);
            }
        };
        // A delay of 0 shows the first particle at the next tick rather than after 5.
        task.runTaskTimer(plugin, 0L, INTERVAL_TICKS);
    }

    @Override
    public void stop() {
        if (task != null && !task.isCancelled()) task.cancel();
        // Cleared so that a later start builds a fresh task.
        task = null;
    }
}
