// Stand-in for the server host: what a living entity wears. Not the real API.
package org.bukkit.inventory;

public interface EntityEquipment {
    ItemStack getHelmet();
    void setHelmet(ItemStack item);
}
