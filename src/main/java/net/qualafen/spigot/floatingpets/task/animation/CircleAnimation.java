package net.qualafen.spigot.floatingpets.task.animation;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetStillAnimation;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Walks the idle pet in a circle around its owner, facing the way it goes.
 */
public class CircleAnimation extends PetStillAnimation {

    private static final double RADIUS = 1.5D;
    /**
     * Radians per tick: a full circle takes about 3 seconds.
     */
    private static final double STEP = Math.PI / 30;

    private double angle;

    public CircleAnimation(FloatingPets plugin, Pet pet, Player player) {
        super(plugin, pet, player);
    }

    @Override
    public void animate() {
        angle = (angle + STEP) % (2 * Math.PI);
        Location location = player.getLocation().add(Math.cos(angle) * RADIUS, 0, Math.sin(angle) * RADIUS);
        // Yaw 0 faces +z, so a yaw equal to the angle faces along the circle.
        location.setYaw((float) Math.toDegrees(angle));
        location.setPitch(0);
        pet.getEntity().teleport(location);
    }
}
