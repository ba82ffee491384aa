package net.qualafen.spigot.floatingpets.task.animation;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetStillAnimation;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Slowly turns the idle pet's head round where it stands.
 */
public class LookAroundAnimation extends PetStillAnimation {

    /**
     * Degrees per tick: a full turn takes 6 seconds.
     */
    private static final float STEP = 3F;

    public LookAroundAnimation(FloatingPets plugin, Pet pet, Player player) {
        super(plugin, pet, player);
    }

    @Override
    public void animate() {
        Location location = pet.getEntity().getLocation();
        // Java's remainder keeps the sign, so a yaw of -90 turns to -87 and 358 turns to 1. It
        // takes 120 steps to make a turn.
        pet.getEntity().setRotation((location.getYaw() + STEP) % 360, location.getPitch());
    }
}
