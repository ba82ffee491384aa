// Stand-in for the server host: PathfinderGoal. Not the real API.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class PathfinderGoal {
    private final EnumSet<Type> flags = EnumSet.noneOf(Type.class);

    public abstract boolean a();

    public void c() {
    }

    public void a(EnumSet<Type> controls) {
        flags.clear();
        flags.addAll(controls);
    }

    public EnumSet<Type> getGoalFlags() { return flags; }

    public enum Type {
        MOVE, LOOK, JUMP, TARGET
    }
}
