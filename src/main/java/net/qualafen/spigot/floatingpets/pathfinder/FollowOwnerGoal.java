/*
 * Decides, on the Bukkit side, when a pet should follow its owner, and manages its idle state.
 * shouldContinue gives up while the pet has a target and may teleport a far pet to its owner.
 * shouldExecute refuses movement for a leashed pet, for one whose name tag carries a player, or
 * for one already close, and in that last case turns the pet still after a delay. execute stamps
 * the move time that this delay is measured from.
 */
package net.qualafen.spigot.floatingpets.pathfinder;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.nms.BukkitPathfinderGoal;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class FollowOwnerGoal extends BukkitPathfinderGoal {

    public FollowOwnerGoal(FloatingPets plugin, Pet pet) {
        super(plugin, pet);
    }

    @Override
    public boolean shouldContinue() {
        if (pet.getNmsPet().hasTarget()) {
            return false;
        }

        FloatingPets plugin = (FloatingPets) this.plugin;

        if (plugin.getSettings().is("pet.teleportation.distance.enabled")) {
            Player onlineOwner = pet.getOnlineOwner();
            LivingEntity entity = pet.getEntity();

            // Location.distance throws for locations in different worlds, so the range check runs
            // only when both share a world.
            if (onlineOwner.getWorld().equals(entity.getWorld())) {
                double distance = plugin.getSettings().getDouble("pet.teleportation.distance.distance");

                if (onlineOwner.getLocation().distance(entity.getLocation()) >= distance) {
                    entity.teleport(onlineOwner.getLocation());
                }
            }
        }

        return true;
    }

    @Override
    public boolean shouldExecute() {
        Player onlineOwner = pet.getOnlineOwner();
        LivingEntity entity = pet.getEntity();
        FloatingPets plugin = (FloatingPets) this.plugin;

        // A pet in another world is moved to the owner before the distance below is measured;
        // if that teleport is refused, no distance across worlds can be measured.
        if (!onlineOwner.getWorld().equals(entity.getWorld())) {
            if (!pet.getEntity().teleport(onlineOwner.getLocation())) return false;
        }

        if (entity.isLeashed()) {
            return false;
        }

        if (pet.getNameTag().getPassengers().stream().anyMatch(passenger -> passenger instanceof Player)) {
            return false;
        }

        double distance = pet.getEntity().getLocation().distance(onlineOwner.getLocation());

        if (distance < 2.5D) {
            // Example: a delay setting of 3 gives 3000 ms, so a moving pet that has stayed within
            // 2.5 blocks for 4000 ms turns still.
            if (!pet.isStill() && (System.currentTimeMillis() - pet.getLastMove()) > (plugin.getSettings().getDouble("pet.movement.still_animation.delay") * 1000)) {
                pet.setStill(true);
            }
            return false;
        }

        return true;
    }

    @Override
    public void execute() {
        pet.setLastMove(System.currentTimeMillis());
        pet.setStill(false);
    }

}
