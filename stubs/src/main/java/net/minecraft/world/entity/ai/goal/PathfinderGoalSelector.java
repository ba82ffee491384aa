// Stand-in for the server host: PathfinderGoalSelector. Not the real API.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class PathfinderGoalSelector {
    private final EnumMap<PathfinderGoal.Type, PathfinderGoal> c = new EnumMap<>(PathfinderGoal.Type.class);
    private final Set<Wrapped> d = new LinkedHashSet<>();

    public void a(int priority, PathfinderGoal goal) { d.add(new Wrapped(priority, goal)); }

    /**
     * Re-picks goals from scratch every tick and calls only a() and c(), while the game keeps
     * started goals running between ticks.
     */
    public void doTick() {
        c.clear();
        List<Wrapped> goals = new ArrayList<>(d);
        goals.sort(Comparator.comparingInt(Wrapped::priority));
        for (Wrapped w : goals) {
            if (w.goal.flags.stream().anyMatch(c::containsKey) || !w.goal.a()) continue;
            w.goal.flags.forEach(flag -> c.put(flag, w.goal));
            w.goal.c();
        }
    }

    private record Wrapped(int priority, PathfinderGoal goal) {
    }
}
