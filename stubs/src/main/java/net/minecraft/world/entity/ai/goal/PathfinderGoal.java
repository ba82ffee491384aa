// Stand-in for the server host: a mob goal (1.17 names). Not the real API.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** {@link #a()} says whether the goal runs this tick, {@link #c()} runs it. */
public abstract class PathfinderGoal {
    private final EnumSet<Type> flags = EnumSet.noneOf(Type.class);

    public abstract boolean a();

    public void c() {
    }

    /** Sets the controls this goal takes; a goal with higher priority holding one of them blocks it. */
    public void a(EnumSet<Type> controls) {
        flags.clear();
        flags.addAll(controls);
    }

    public EnumSet<Type> getGoalFlags() { return flags; }

    /** Controls of a mob that goals compete for. */
    public enum Type {
        MOVE, LOOK, JUMP, TARGET
    }
}
