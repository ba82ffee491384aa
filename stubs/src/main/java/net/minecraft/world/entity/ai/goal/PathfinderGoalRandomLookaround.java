// Stand-in for the server host: PathfinderGoalRandomLookaround. Not the real API.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.EntityInsentient;

public class PathfinderGoalRandomLookaround extends PathfinderGoal {
    /**
     * Never activates here.
     */
    public PathfinderGoalRandomLookaround(EntityInsentient mob) { }
}
