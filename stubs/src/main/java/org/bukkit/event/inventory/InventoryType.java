// Stand-in for the server host: kinds of inventories. Not the real API.
package org.bukkit.event.inventory;

/** The kind of an inventory. */
public enum InventoryType { CHEST, PLAYER, CRAFTING, WORKBENCH, ANVIL, SMITHING, ENCHANTING }
