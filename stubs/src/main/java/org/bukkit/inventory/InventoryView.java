// Stand-in for the server host: InventoryView. Not the real API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
    private final Inventory top, bottom;
    private final HumanEntity player;
    private final String title;
    private ItemStack cursor;

    public InventoryView(Inventory top, Inventory bottom, HumanEntity player, String title) {
        this.top = top;
        this.bottom = bottom;
        this.player = player;
        this.title = title;
    }

    public Inventory getTopInventory() { return top; }

    public Inventory getBottomInventory() { return bottom; }

    public HumanEntity getPlayer() { return player; }

    public String getTitle() { return title; }

    public ItemStack getCursor() { return cursor; }

    public void setCursor(ItemStack item) { cursor = item; }

    public Inventory getInventory(int rawSlot) {
        if (rawSlot >= 0 && rawSlot < top.getSize()) return top;
        return bottom != null && rawSlot >= 0 && rawSlot < top.getSize() + bottom.getSize() ? bottom : null;
    }

    /**
     * A raw slot below the top inventory's size maps straight to the bottom inventory's index
     * here: raw 27 under a 27-slot top gives 0. Bukkit reorders the player inventory instead,
     * putting the hotbar last, so it gives 9.
     */
    public int convertSlot(int rawSlot) { return rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize(); }

    public ItemStack getItem(int rawSlot) { return getInventory(rawSlot).getItem(convertSlot(rawSlot)); }

    public void setItem(int rawSlot, ItemStack item) { getInventory(rawSlot).setItem(convertSlot(rawSlot), item); }
}
