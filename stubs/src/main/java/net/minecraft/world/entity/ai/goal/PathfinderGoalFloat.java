// Stand-in for the server host: PathfinderGoalFloat. Not the real API.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.EntityInsentient;

public class PathfinderGoalFloat extends PathfinderGoal {
    /**
     * Never activates here.
     */
    public PathfinderGoalFloat(EntityInsentient mob) { }
}
