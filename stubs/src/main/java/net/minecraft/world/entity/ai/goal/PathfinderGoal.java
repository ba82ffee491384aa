// Stand-in for the server host: PathfinderGoal. Not the real API.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class PathfinderGoal {
    protected final EnumSet<Type> flags = EnumSet.noneOf(Type.class);

    public boolean a() { return false; }

    public void c() { }

    public enum Type { MOVE, LOOK, TARGET }
}
