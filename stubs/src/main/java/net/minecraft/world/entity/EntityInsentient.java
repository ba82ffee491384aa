// Stand-in for the server host: EntityInsentient. Not the real API.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.level.World;

import org.bukkit.event.entity.EntityTargetEvent;

public class EntityInsentient extends EntityLiving {
    public final PathfinderGoalSelector bP = new PathfinderGoalSelector(), bQ = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract(this);
    private EntityLiving goalTarget;

    public EntityInsentient(EntityTypes<?> type, World world) { super(type, world); }

    public NavigationAbstract getNavigation() { return navigation; }

    public EntityLiving getGoalTarget() { return goalTarget; }

    /**
     * Ignores reason and fireEvent and always returns true, while CraftBukkit can fire an
     * EntityTargetEvent that cancels or changes the target.
     */
    public boolean setGoalTarget(EntityLiving target, EntityTargetEvent.TargetReason reason, boolean fireEvent) {
        goalTarget = target;
        return true;
    }

    public void tick() {
        super.tick();
        if (goalTarget != null && !goalTarget.isAlive()) goalTarget = null;
        bQ.doTick();
        bP.doTick();
        navigation.doTick();
    }
}
