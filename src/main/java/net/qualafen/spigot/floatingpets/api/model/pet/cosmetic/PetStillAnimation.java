/*
 * Base for a repeating Bukkit task that plays a cosmetic animation while a pet stands still;
 * subclasses supply animate, and onStart and onStop are empty hooks they may override.
 */
package net.qualafen.spigot.floatingpets.api.model.pet.cosmetic;

import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class PetStillAnimation extends BukkitRunnable {

    protected final Plugin plugin;
    protected final Pet pet;
    protected final Player player;

    public PetStillAnimation(Plugin plugin, Pet pet, Player player) {
        this.plugin = plugin;
        this.pet = pet;
        this.player = player;
    }

    @Override
    public void run() {
        // A dead or inactive pet cancels the task for good, while a moving pet only skips this
        // run.
        if (!this.pet.isAlive() || !this.pet.isActive()) {
            cancel();
            return;
        }
        if (!this.pet.isStill())
            return;

        this.animate();
    }

    public abstract void animate();

    public void onStart() {
    }

    public void onStop() {
    }

}
