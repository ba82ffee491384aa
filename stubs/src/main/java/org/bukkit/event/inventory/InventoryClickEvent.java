// Stand-in for the server host: click event. Not the real API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {

    private final int rawSlot;
    private final ClickType click;

    public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
        super(view);
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() { return view.getPlayer(); }

    public int getRawSlot() { return rawSlot; }

    /**
     * Slot numbers come from the view's simplified mapping, so bottom-inventory slots can differ
     * from Bukkit's numbering.
     */
    public int getSlot() { return view.convertSlot(rawSlot); }

    public Inventory getClickedInventory() { return view.getInventory(rawSlot); }

    public ItemStack getCursor() { return view.getCursor(); }

    public ClickType getClick() { return click; }
}
