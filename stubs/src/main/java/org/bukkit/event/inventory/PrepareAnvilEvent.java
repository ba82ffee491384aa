// Stand-in for the server host: the anvil result is prepared. Not the real API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Fired when the anvil computes its result. */
public class PrepareAnvilEvent extends PrepareInventoryResultEvent {

    public PrepareAnvilEvent(InventoryView view, ItemStack result) { super(view, result); }
}
