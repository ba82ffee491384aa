// Stand-in for the server host: a player's inventory: 36 storage slots (0-8 the hotbar), boots 36 to helmet 39, off hand 40. Not the real API.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory, EntityEquipment {
    ItemStack getItemInMainHand();
    void setHeldItemSlot(int slot);
}
