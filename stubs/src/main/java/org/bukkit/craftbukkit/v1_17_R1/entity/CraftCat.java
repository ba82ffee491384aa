// Stand-in for the server host: an API cat. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import net.minecraft.world.entity.animal.EntityCat;

import org.bukkit.entity.Cat;

public class CraftCat extends CraftMob implements Cat {
    public CraftCat(EntityCat entity) { super(entity); }

    public EntityCat getHandle() { return (EntityCat) entity; }
}
