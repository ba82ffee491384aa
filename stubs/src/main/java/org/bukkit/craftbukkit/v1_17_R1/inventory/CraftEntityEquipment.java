// Stand-in for the server host: a living entity's equipment, kept in the server entity. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.EnumItemSlot;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public record CraftEntityEquipment(EntityLiving entity) implements EntityEquipment {
    public ItemStack getHelmet() { return entity.getEquipment(EnumItemSlot.f) == null ? null : CraftItemStack.asBukkitCopy(entity.getEquipment(EnumItemSlot.f)); }

    public void setHelmet(ItemStack item) { entity.setSlot(EnumItemSlot.f, CraftItemStack.asNMSCopy(item)); }
}
