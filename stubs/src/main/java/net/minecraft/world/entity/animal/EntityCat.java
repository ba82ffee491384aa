// Stand-in for the server host: EntityCat. Not the real API.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.World;

public class EntityCat extends EntityInsentient {
    public EntityCat(EntityTypes<?> type, World world) {
        super(type, world);
        attributes.put("generic.max_health", 10.0);
        attributes.put("generic.movement_speed", 0.3);
        attributes.put("generic.attack_damage", 3.0);
        setHealth(10);
    }
}
