// Stand-in for the server host: CraftInventoryPlayer. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private int held;

    public CraftInventoryPlayer() { super(InventoryType.PLAYER, 41, "Inventory"); }

    public ItemStack getHelmet() { return getItem(39); }

    public void setHelmet(ItemStack item) { setItem(39, item); }

    public ItemStack getItemInMainHand() { return getItem(held) == null ? new ItemStack(Material.AIR) : getItem(held); }

    /**
     * There is no 0 to 8 check here, which Bukkit enforces with an exception.
     */
    public void setHeldItemSlot(int slot) { held = slot; }
}
