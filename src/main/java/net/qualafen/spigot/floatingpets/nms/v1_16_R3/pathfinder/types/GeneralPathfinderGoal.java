package net.qualafen.spigot.floatingpets.nms.v1_16_R3.pathfinder.types;

import net.qualafen.spigot.floatingpets.api.nms.BukkitPathfinderGoal;
import net.minecraft.server.v1_16_R3.PathfinderGoal;

/**
 * Adapts a BukkitPathfinderGoal to the server goal type, so subclasses add only their own continue
 * and execute logic.
 */
public abstract class GeneralPathfinderGoal extends PathfinderGoal {
    private final BukkitPathfinderGoal bukkitPathfinderGoal;

    /**
     * The general pathfinder goal used to pull data from the bukkit pathfinder
     * goal and be able to determine execution/execute methods
     * @param bukkitPathfinderGoal Determines execution, continue, and if goal should execute
     */
    public GeneralPathfinderGoal(BukkitPathfinderGoal bukkitPathfinderGoal) {
        // Rejected up front so that a() and c() never have to null-check the delegate.
        if (bukkitPathfinderGoal == null) {
            throw new IllegalArgumentException("Pathfinder goal cannot be null!");
        }

        this.bukkitPathfinderGoal = bukkitPathfinderGoal;
    }

    /**
     * Returns true only when both checks pass; the bukkit goal is asked first, so this goal's
     * shouldContinue is skipped once it refuses.
     */
    @Override
    public boolean a() {
        /* Both the bukkit goal and this goal must allow continuing */
        return this.bukkitPathfinderGoal.shouldContinue() && this.shouldContinue();
    }

    @Override
    public void c() {
        if (!this.bukkitPathfinderGoal.shouldExecute()) {
            return; // Goal isn't eligible for execution
        }

        this.bukkitPathfinderGoal.execute();
        // The bukkit goal runs before this goal's own execute, and neither runs when shouldExecute
        // is false.
        this.execute();
    }

    /**
     * Used by {@link #a()}
     * @return Determine if goal should continue
     */
    public abstract boolean shouldContinue();

    /**
     * Used by {@link #c()}
     * Executes the given goal
     */
    public abstract void execute();
}
