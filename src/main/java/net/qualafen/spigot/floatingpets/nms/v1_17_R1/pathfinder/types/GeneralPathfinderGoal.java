/*
 * Adapts a BukkitPathfinderGoal into a server PathfinderGoal. a needs the Bukkit goal's
 * shouldContinue first, skipping the subclass check when it fails. c runs only if the Bukkit
 * goal's shouldExecute passes, and runs the Bukkit execute before the subclass's, so
 * FollowOwnerGoal stamps the move before PathfinderGoalFollowOwner starts walking.
 */
package net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder.types;

import net.qualafen.spigot.floatingpets.api.nms.BukkitPathfinderGoal;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;

public abstract class GeneralPathfinderGoal extends PathfinderGoal {

    private final BukkitPathfinderGoal bukkitPathfinderGoal;

    public GeneralPathfinderGoal(BukkitPathfinderGoal bukkitPathfinderGoal) {
        if (bukkitPathfinderGoal == null) throw new IllegalArgumentException("Pathfinder goal cannot be null");
        this.bukkitPathfinderGoal = bukkitPathfinderGoal;
    }

    @Override
    public boolean a() {
        return bukkitPathfinderGoal.shouldContinue() && shouldContinue();
    }

    @Override
    public void c() {
        if (!bukkitPathfinderGoal.shouldExecute()) return;
        bukkitPathfinderGoal.execute();
        execute();
    }

    public abstract boolean shouldContinue();
    public abstract void execute();

}
