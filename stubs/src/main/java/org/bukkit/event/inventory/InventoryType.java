// Stand-in for the server host: inventory kinds. Not the real API.
package org.bukkit.event.inventory;

public enum InventoryType { CHEST, PLAYER, CRAFTING, WORKBENCH, ANVIL, SMITHING, ENCHANTING }
