package net.qualafen.spigot.floatingpets.task.animation;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetStillAnimation;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Bobs the idle pet up and down above the block it stands on.
 */
public class FloatAnimation extends PetStillAnimation {

    /**
     * Half the height of a bob, in blocks; the pet moves between 0 and twice this above its block.
     */
    private static final double AMPLITUDE = 0.25D;
    /**
     * Radians per tick: one bob takes about 3 seconds.
     */
    private static final double STEP = Math.PI / 30;

    private double phase;

    public FloatAnimation(FloatingPets plugin, Pet pet, Player player) {
        super(plugin, pet, player);
    }

    @Override
    public void animate() {
        // Kept within one turn; 60 steps of π/30 make one bob.
        phase = (phase + STEP) % (2 * Math.PI);
        // At phase π/2 the pet sits 0.5 above the block's floor, and at 3π/2 on the floor itself.
        // Only the height changes; x, z and facing are kept.
        Location location = pet.getEntity().getLocation();
        // The height stays below half a block over the block's floor, so flooring finds the same
        // block every tick.
        location.setY(Math.floor(location.getY()) + AMPLITUDE * (1 + Math.sin(phase)));
        pet.getEntity().teleport(location);
    }
}
