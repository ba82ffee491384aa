// Stand-in for the server host: PathfinderGoalHurtByTarget. Not the real API.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;

import org.bukkit.event.entity.EntityTargetEvent;

public class PathfinderGoalHurtByTarget extends PathfinderGoalTarget {
    private int seen;

    /**
     * The classes are ignored here, while the game uses them to skip attackers of those types.
     */
    public PathfinderGoalHurtByTarget(EntityInsentient mob, Class<?>... ignored) {
        super(mob, true);
        flags.add(Type.TARGET);
    }

    @Override
    public boolean a() { return e.dH() != seen && a(e.getLastDamager(), PathfinderTargetCondition.a); }

    @Override
    public void c() {
        seen = e.dH();
        e.setGoalTarget(e.getLastDamager(), EntityTargetEvent.TargetReason.CUSTOM, true);
    }
}
