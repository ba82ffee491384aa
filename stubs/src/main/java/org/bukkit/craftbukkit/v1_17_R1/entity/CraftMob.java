// Stand-in for the server host: an API mob. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import com.destroystokyo.paper.entity.Pathfinder;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;

public class CraftMob extends CraftLivingEntity implements Mob {
    public CraftMob(EntityInsentient entity) { super(entity); }

    public EntityInsentient getHandle() { return (EntityInsentient) entity; }

    public Pathfinder getPathfinder() {
        NavigationAbstract navigation = getHandle().getNavigation();
        return (to, speed) -> navigation.a(navigation.a(to.getX(), to.getY(), to.getZ(), 1), speed);
    }

    public LivingEntity getTarget() {
        return getHandle().getGoalTarget() == null ? null : (LivingEntity) getHandle().getGoalTarget().getBukkitEntity();
    }
}
