// Stand-in for the server host: taking a crafting result. Not the real API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/** A click on the result slot of a crafting view. */
public class CraftItemEvent extends InventoryClickEvent {

    public CraftItemEvent(InventoryView view, int rawSlot, ClickType click) {
        super(view, rawSlot, click);
    }
}
