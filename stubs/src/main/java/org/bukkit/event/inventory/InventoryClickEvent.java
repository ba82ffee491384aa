// Stand-in for the server host: a click in an inventory view. Not the real API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A click on a raw slot of a view (top inventory first, then the player's); a cancelled click
 * moves no items. Slot, inventory and cursor are read from the view.
 */
public class InventoryClickEvent extends InventoryEvent implements Cancellable {

    private final int rawSlot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
        super(view);
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() { return view.getPlayer(); }

    public int getRawSlot() { return rawSlot; }

    /** The slot within the clicked inventory. */
    public int getSlot() { return view.convertSlot(rawSlot); }

    /** The inventory holding the raw slot. */
    public Inventory getClickedInventory() { return view.getInventory(rawSlot); }

    /** The item on the cursor. */
    public ItemStack getCursor() { return view.getCursor(); }

    public ClickType getClick() { return click; }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
