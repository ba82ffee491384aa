// Stand-in for the server host: 1.16 target goal. Not the real API.
package net.minecraft.server.v1_16_R3;

public abstract class PathfinderGoalTarget extends PathfinderGoal {

    protected PathfinderGoalTarget(EntityCat mob, boolean mustSee) {
    }
}
