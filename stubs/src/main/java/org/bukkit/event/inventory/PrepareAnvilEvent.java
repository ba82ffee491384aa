// Stand-in for the server host: anvil result event. Not the real API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class PrepareAnvilEvent extends PrepareInventoryResultEvent {

    public PrepareAnvilEvent(InventoryView view, ItemStack result) { super(view, result); }
}
