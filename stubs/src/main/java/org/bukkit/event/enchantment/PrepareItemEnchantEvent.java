// Stand-in for the server host: enchant event. Not the real API.
package org.bukkit.event.enchantment;

import org.bukkit.event.inventory.InventoryEvent;
import org.bukkit.inventory.InventoryView;

public class PrepareItemEnchantEvent extends InventoryEvent {


    public PrepareItemEnchantEvent(InventoryView view) {
        super(view);
    }
}
