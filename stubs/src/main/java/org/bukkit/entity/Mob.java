// Stand-in for the server host: Mob. Not the real API.
package org.bukkit.entity;

import com.destroystokyo.paper.entity.Pathfinder;

public interface Mob extends LivingEntity {
    Pathfinder getPathfinder();
    LivingEntity getTarget();
}
