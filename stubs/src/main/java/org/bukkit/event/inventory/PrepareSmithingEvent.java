// Stand-in for the server host: smithing result event. Not the real API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class PrepareSmithingEvent extends PrepareInventoryResultEvent {

    public PrepareSmithingEvent(InventoryView view, ItemStack result) { super(view, result); }
}
