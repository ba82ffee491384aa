package net.qualafen.spigot.floatingpets.task;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class PetRunnable extends BukkitRunnable {

    protected final FloatingPets plugin;
    protected final Pet pet;
    protected final Player owner;
    private boolean paused = false;

    public PetRunnable(FloatingPets plugin, Pet pet) {
        this.plugin = plugin;
        this.pet = pet;
        // The owner is read once, when the runnable is created.
        this.owner = pet.getOnlineOwner();
    }

    @Override
    public void run() {
        // The task cancels itself as soon as the pet is inactive or dead, so execute never runs
        // for such a pet. While paused it stays scheduled but skips execute.
        if(pet.isActive() && pet.isAlive()) {
            if(!paused) execute();
        } else {
            cancel();
        }
    }

    public abstract void execute();

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

}
