// Stand-in for the server host: a 1.16 targeting goal (compile only). Not the real API.
package net.minecraft.server.v1_16_R3;

/** A goal that chooses a target for a mob. */
public abstract class PathfinderGoalTarget extends PathfinderGoal {

    protected PathfinderGoalTarget(EntityCat mob, boolean mustSee) {
    }
}
