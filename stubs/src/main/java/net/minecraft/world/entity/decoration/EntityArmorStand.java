// Stand-in for the server host: EntityArmorStand. Not the real API.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.World;

public class EntityArmorStand extends EntityLiving {
    public EntityArmorStand(EntityTypes<?> type, World world) {
        super(type, world);
    }
}
