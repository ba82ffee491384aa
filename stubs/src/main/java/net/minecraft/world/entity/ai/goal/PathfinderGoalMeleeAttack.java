// Stand-in for the server host: PathfinderGoalMeleeAttack. Not the real API.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;

public class PathfinderGoalMeleeAttack extends PathfinderGoal {
    private final EntityInsentient mob;
    private final double speed;
    private int cooldown;

    public PathfinderGoalMeleeAttack(EntityInsentient mob, double speed, boolean followUnseen) {
        this.mob = mob;
        this.speed = speed;
        flags.add(Type.MOVE);
    }

    @Override
    public boolean a() {
        EntityLiving target = mob.getGoalTarget();
        return target != null && target.isAlive() && target.world == mob.world;
    }

    @Override
    public void c() {
        EntityLiving target = mob.getGoalTarget();
        if (cooldown > 0) cooldown--;
        double dx = target.locX() - mob.locX(), dy = target.locY() - mob.locY(), dz = target.locZ() - mob.locZ();
        // The reach here is a fixed two blocks and followUnseen is ignored, while the game's reach
        // depends on the widths of attacker and target.
        if (dx * dx + dy * dy + dz * dz <= 4) {
            if (cooldown == 0) {
                cooldown = 20;
                mob.attackEntity(target);
            }
        } else {
            NavigationAbstract navigation = mob.getNavigation();
            navigation.a(navigation.a(target.locX(), target.locY(), target.locZ(), 0), speed);
        }
    }
}
