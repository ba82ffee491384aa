// Stand-in for the server host: PathfinderGoalTarget. Not the real API.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;

public abstract class PathfinderGoalTarget extends PathfinderGoal {
    protected final EntityInsentient e;

    /**
     * mustSee is dropped here, unlike the game, which can require line of sight.
     */
    public PathfinderGoalTarget(EntityInsentient mob, boolean mustSee) {
        this.e = mob;
    }

    protected boolean a(EntityLiving target, PathfinderTargetCondition condition) {
        return target != null && condition.a(e, target);
    }
}
