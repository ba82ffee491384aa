// Stand-in for the server host: PlayerInventory. Not the real API.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory, EntityEquipment {
    ItemStack getItemInMainHand();
    void setHeldItemSlot(int slot);
}
