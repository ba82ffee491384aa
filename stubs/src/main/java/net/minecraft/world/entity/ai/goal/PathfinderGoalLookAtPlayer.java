// Stand-in for the server host: PathfinderGoalLookAtPlayer. Not the real API.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.EntityInsentient;

public class PathfinderGoalLookAtPlayer extends PathfinderGoal {
    /**
     * Never activates here.
     */
    public PathfinderGoalLookAtPlayer(EntityInsentient mob, Class<?> type, float range) { }
}
