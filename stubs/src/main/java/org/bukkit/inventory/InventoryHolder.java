// Stand-in for the server host: InventoryHolder. Not the real API.
package org.bukkit.inventory;

public interface InventoryHolder {
}
