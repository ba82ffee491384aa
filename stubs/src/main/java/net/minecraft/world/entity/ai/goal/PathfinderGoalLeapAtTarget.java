// Stand-in for the server host: PathfinderGoalLeapAtTarget. Not the real API.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.EntityInsentient;

public class PathfinderGoalLeapAtTarget extends PathfinderGoal {
    /**
     * Never activates here.
     */
    public PathfinderGoalLeapAtTarget(EntityInsentient mob, float height) { }
}
