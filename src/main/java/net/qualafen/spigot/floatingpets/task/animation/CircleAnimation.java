package net.qualafen.spigot.floatingpets.task.animation;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetStillAnimation;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Walks the idle pet in a circle around where its owner stood when it turned still, facing the
 * way it goes; an owner who walks away is then noticed and followed.
 */
public class CircleAnimation extends PetStillAnimation {

    private static final double RADIUS = 1.5D;
    /**
     * Radians per tick: a full circle takes about 3 seconds.
     */
    private static final double STEP = Math.PI / 30;

    private double angle;
    private Location center;

    public CircleAnimation(FloatingPets plugin, Pet pet, Player player) {
        super(plugin, pet, player);
    }

    @Override
    public void run() {
        // Dropped whenever the pet moves, so the next still spell circles round the owner's new
        // spot.
        if (!pet.isStill()) center = null;
        super.run();
    }

    @Override
    public void animate() {
        if (center == null) center = player.getLocation();
        // Kept within one turn; 60 steps of π/30 close the circle.
        angle = (angle + STEP) % (2 * Math.PI);
        // Cloned because add changes the location it is called on, which would make the centre
        // drift.
        Location location = center.clone().add(Math.cos(angle) * RADIUS, 0, Math.sin(angle) * RADIUS);
        // Yaw 0 faces +z, so a yaw equal to the angle faces along the circle.
        location.setYaw((float) Math.toDegrees(angle));
        location.setPitch(0);
        pet.getEntity().teleport(location);
    }
}
