// Stand-in for the server host: CraftArmorStand. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import net.minecraft.world.entity.decoration.EntityArmorStand;

import org.bukkit.entity.ArmorStand;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
    public CraftArmorStand(EntityArmorStand entity) { super(entity); }

    public EntityArmorStand getHandle() { return (EntityArmorStand) entity; }

    /**
     * Does nothing here, unlike Bukkit.
     */
    public void setVisible(boolean flag) { }
}
