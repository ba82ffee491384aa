// Stand-in for the server host: an inventory of slots. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    private final InventoryType type;
    private final String title;
    private ItemStack[] items;

    public CraftInventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() { return title; }

    public int getSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) { items[slot] = item == null || item.getType().isAir() ? null : item; }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            if (firstEmpty() < 0) left.put(i, add[i]);
            else setItem(firstEmpty(), add[i]);
        }
        return left;
    }

    public void remove(ItemStack item) {
        for (int i = 0; i < items.length; i++) {
            if (item.equals(items[i])) items[i] = null;
        }
    }

    public ItemStack[] getContents() { return items.clone(); }

    public void clear() { items = new ItemStack[items.length]; }

    public int firstEmpty() {
        for (int i = 0; i < (type == InventoryType.PLAYER ? 36 : items.length); i++) {
            if (items[i] == null) return i;
        }
        return -1;
    }

    public InventoryType getType() { return type; }
}
