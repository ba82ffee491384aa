// Stand-in for the server host: CraftEntityEquipment. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import net.minecraft.world.entity.*;

import org.bukkit.inventory.*;

public record CraftEntityEquipment(EntityLiving entity) implements EntityEquipment {
    public ItemStack getHelmet() { return entity.getEquipment(EnumItemSlot.f) == null ? null : CraftItemStack.asBukkitCopy(entity.getEquipment(EnumItemSlot.f)); }

    public void setHelmet(ItemStack item) { entity.setSlot(EnumItemSlot.f, CraftItemStack.asNMSCopy(item)); }
}
