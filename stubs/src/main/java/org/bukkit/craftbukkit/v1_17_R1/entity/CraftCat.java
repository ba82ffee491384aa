// Stand-in for the server host: CraftCat. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import com.destroystokyo.paper.entity.Pathfinder;

import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.animal.EntityCat;

import org.bukkit.entity.*;

public class CraftCat extends CraftLivingEntity implements Cat {
    public CraftCat(EntityCat entity) { super(entity); }

    public EntityCat getHandle() { return (EntityCat) entity; }

    public Pathfinder getPathfinder() {
        NavigationAbstract navigation = getHandle().getNavigation();
        return (to, speed) -> navigation.a(navigation.a(to.getX(), to.getY(), to.getZ(), 1), speed);
    }

    public LivingEntity getTarget() { return getHandle().getGoalTarget() == null ? null : (LivingEntity) getHandle().getGoalTarget().getBukkitEntity(); }
}
