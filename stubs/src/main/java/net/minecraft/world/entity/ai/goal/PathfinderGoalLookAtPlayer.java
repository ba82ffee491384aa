// Stand-in for the server host: the look-at-player goal (1.17 names); it does nothing. Not the real API.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.EntityInsentient;

public class PathfinderGoalLookAtPlayer extends PathfinderGoal {
    public PathfinderGoalLookAtPlayer(EntityInsentient mob, Class<?> type, float range) {
    }

    @Override
    public boolean a() { return false; }
}
