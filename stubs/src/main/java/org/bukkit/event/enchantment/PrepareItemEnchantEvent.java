// Stand-in for the server host: an item is placed on an enchanting table. Not the real API.
package org.bukkit.event.enchantment;

import org.bukkit.event.Cancellable;
import org.bukkit.event.inventory.InventoryEvent;
import org.bukkit.inventory.InventoryView;

/** Fired when enchanting offers are about to be shown; cancelling shows none. */
public class PrepareItemEnchantEvent extends InventoryEvent implements Cancellable {

    private boolean cancelled;

    public PrepareItemEnchantEvent(InventoryView view) {
        super(view);
    }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
