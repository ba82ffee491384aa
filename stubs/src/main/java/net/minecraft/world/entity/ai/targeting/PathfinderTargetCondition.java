// Stand-in for the server host: PathfinderTargetCondition. Not the real API.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.EntityLiving;

public class PathfinderTargetCondition {
    public static final PathfinderTargetCondition a = new PathfinderTargetCondition();

    public boolean a(EntityLiving attacker, EntityLiving target) {
        return target != attacker && target.isAlive() && target.world == attacker.world;
    }
}
