/*
 * Drives a pet toward its online owner by pathing to a spot beside them, going through the wrapped
 * BukkitPathfinderGoal and the pathfinder held by the NMSPet.
 */
package net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder;

import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.qualafen.spigot.floatingpets.api.nms.BukkitPathfinderGoal;
import net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder.types.GeneralPathfinderGoal;

import org.bukkit.entity.Cat;
import org.bukkit.entity.Player;

public class PathfinderGoalFollowOwner extends GeneralPathfinderGoal {

    private final NMSPet pet;
    private final double speed;

    public PathfinderGoalFollowOwner(BukkitPathfinderGoal bukkitPathfinderGoal, NMSPet pet, double speed) {
        super(bukkitPathfinderGoal);
        this.pet = pet;
        this.speed = speed;
    }

    @Override
    public boolean shouldContinue() {
        // The inherited c checks the Bukkit goal's shouldExecute and, if it passes, runs both
        // execute steps, so every continue check also reissues the walk order.
        super.c();
        return true;
    }

    @Override
    public void execute() {
        Player owner = pet.getPet().getOnlineOwner();
        // Walk to a spot next to the owner instead of onto the owner
        pet.getPathfinder().walkTo((Cat) pet.getEntity(), owner.getLocation().add(1, 0, -1), speed);
    }

}
