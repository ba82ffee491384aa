package net.qualafen.spigot.floatingpets.model.feature;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.misc.FPPlugin;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.RidingKeys;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.task.PetRunnable;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Carries the owner on the pet for at most MAX_DURATION seconds, steered by where the owner looks.
 */
public class RidingFeature extends PetFeature {

    private PetRunnable task;

    public RidingFeature() {
        super(Type.RIDING);
    }

    @Override
    public boolean requiresActivation() {
        return true;
    }

    @Override
    public void apply(Pet pet, FPPlugin plugin) {
        cancelTask();
        // Converts seconds to milliseconds: MAX_DURATION 30 gives now + 30000. The long factor
        // keeps the product from overflowing int.
        pet.setRideExpiration(System.currentTimeMillis() + getIntValue(RidingKeys.MAX_DURATION) * 1000L);
        // Seats the owner before the task first checks isRiding one tick later.
        pet.ride();
        // The plugin handed to features is the plug-in itself. The task ends with the pet.
        task = new PetRunnable((FloatingPets) plugin, pet) {
            @Override
            public void execute() {
                Player owner = pet.getOnlineOwner();
                // Dismounting, going offline or running out of time all end the ride through
                // onDisable, which also deactivates riding.
                if (owner == null || !pet.isRiding(owner) || System.currentTimeMillis() >= pet.getRideExpiration()) {
                    onDisable(pet);
                    return;
                }
                // A ridden pet is moving, so its still animation must not move it too.
                pet.setStill(false);
                // Keeps lastMove current, so a ridden pet does not count as idle.
                pet.setLastMove(System.currentTimeMillis());
                steer(pet.getEntity(), owner.getLocation());
            }
        };
        // Starts one tick after apply, then runs every tick.
        task.runTaskTimer((FloatingPets) plugin, 1L, 1L);
    }

    /**
     * Moves the pet SPEED blocks a tick towards where the owner looks. Without ALLOW_FLIGHT only
     * the horizontal part is used and the pet keeps falling or climbing as it would.
     */
    private void steer(LivingEntity entity, Location look) {
        // getDirection returns a new vector, so changing it leaves the owner's location alone.
        Vector direction = look.getDirection();
        boolean flight = getBooleanValue(RidingKeys.ALLOW_FLIGHT);
        if (!flight) direction.setY(0);
        // Looking straight up or down leaves no horizontal direction to go.
        if (direction.lengthSquared() > 0) direction.normalize().multiply(getDoubleValue(RidingKeys.SPEED));
        // Puts back the entity's own vertical speed, so gravity still acts.
        if (!flight) direction.setY(entity.getVelocity().getY());
        entity.setVelocity(direction);

        // Turns the pet to face where the owner looks.
        if (getBooleanValue(RidingKeys.PLAYER_ROTATION)) entity.setRotation(look.getYaw(), look.getPitch());
    }

    /**
     * The ride is over, also when riding is switched off inside a region: it is not resumed there.
     */
    @Override
    public void onDisable(Pet pet) {
        cancelTask();
        // endRide ejects the owner and deactivates RIDING, so another ride needs a new activation.
        pet.endRide();
    }

    private void cancelTask() {
        if (task != null) task.cancel();
        task = null;
    }
}
