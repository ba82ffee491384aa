// Stand-in for the server host: the smithing table result is prepared. Not the real API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Fired when the smithing table computes its result. */
public class PrepareSmithingEvent extends PrepareInventoryResultEvent {

    public PrepareSmithingEvent(InventoryView view, ItemStack result) { super(view, result); }
}
