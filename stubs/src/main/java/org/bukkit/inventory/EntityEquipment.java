// Stand-in for the server host: EntityEquipment. Not the real API.
package org.bukkit.inventory;

public interface EntityEquipment {
    ItemStack getHelmet();
    void setHelmet(ItemStack item);
}
