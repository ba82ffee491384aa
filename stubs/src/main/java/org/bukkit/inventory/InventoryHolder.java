// Stand-in for the server host: something that holds an inventory. Not the real API.
package org.bukkit.inventory;

public interface InventoryHolder {
}
