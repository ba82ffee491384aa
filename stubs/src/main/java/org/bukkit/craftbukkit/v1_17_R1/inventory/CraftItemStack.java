// Stand-in for the server host: CraftItemStack. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    public static net.minecraft.world.item.ItemStack asNMSCopy(ItemStack item) {
        return new net.minecraft.world.item.ItemStack(item == null ? new ItemStack(Material.AIR) : item.clone());
    }

    public static ItemStack asBukkitCopy(net.minecraft.world.item.ItemStack item) { return item.getBukkitStack().clone(); }
}
