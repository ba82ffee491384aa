/*
 * Inventory menu tied to one player by UUID, with rows * 9 slots backed by the inherited items and
 * changed arrays. open closes the player's current inventory, registers this menu with the
 * MenuManager, lets the subclass fill items in buildMenu, copies every non-null item into the
 * inventory and then shows it. Later edits reach the inventory through update, which rewrites only
 * flagged slots. tickInterval and tick are just stored and exposed here, and onTick, onOpen and
 * onClose are empty hooks for subclasses.
 */
package cc.pollo.common.menu.model;

import cc.pollo.common.menu.MenuManager;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Represents a menu in inventories.
 */
public abstract class Menu extends MenuItemRepository {
    /**
     * Kept as a UUID and resolved on each getPlayer call, which gives null while the player is
     * offline.
     */
    private final UUID player;
    protected int rows;
    private final Inventory inventory;

    private final int tickInterval;
    private boolean modifiable;

    private int tick;

    public Menu(final String title, final int rows, final Player player) {
        this(title, rows, player, false);
    }

    public Menu(final String title, final int rows, final Player player, final boolean modifiable) {
        this(title, rows, player, 0, modifiable);
    }

    public Menu(final String title, final int rows, final Player player, final int tickInterval, final boolean modifiable) {
        // Example: 3 rows make 27 slots, the multiple of 9 a chest inventory needs.
        super(rows * 9);

        this.rows = rows;
        this.player = player.getUniqueId();
        // The size comes from items.length, so inventory slots and repository indices line up.
        this.inventory = Bukkit.createInventory(null, this.items.length, title);
        this.modifiable = modifiable;
        this.tickInterval = tickInterval;
    }

    public void open(MenuManager menuManager) {
        final Player player = getPlayer();
        // An offline player gets no registration and no inventory.
        if (player == null) return;

        player.closeInventory();

        // TODO: Probably is not required to register a menu when it doesn't have a preset tick interval.
        menuManager.set(player, this);

        // buildMenu must run before fillInventory, or the inventory would be filled from items not
        // yet set.
        buildMenu();
        fillInventory();

        player.openInventory(this.inventory);
    }

    private void fillInventory() {
        final Player player = getPlayer();

        //Cycle through each item.
        for (int i = 0; i < this.items.length; i++) {
            final MenuItem item = this.items[i];
            if (item == null) continue;
            // Each stack is built for this player, so builders can render differently per viewer.
            this.inventory.setItem(i, item.getStack(player));
        }
    }

    public void update() {
        for (int slot = 0; slot < this.changed.length; slot++) {

            // Slot has received modification, refresh corresponding slot.
            if (this.changed[slot]) update(slot, this.items[slot]);

            // Every flag is reset after its check, so the next update pushes only newer changes.
            this.changed[slot] = false;
        }
    }

    public void fillItem(int slot, MenuItem item) {
        // A null item writes AIR, which empties the slot.
        this.inventory.setItem(slot, item != null ? item.getStack(getPlayer()) : new ItemStack(Material.AIR));
    }

    protected void update(int slot, MenuItem item) {
        set(slot, item);
        fillItem(slot, item);
    }

    protected Player getPlayer() {
        // Bukkit returns null when the player is not online.
        return Bukkit.getPlayer(this.player);
    }

    // To be overridden.

    public abstract void buildMenu();

    public void onTick() {
    }

    public void onOpen(InventoryOpenEvent e) {
    }

    public void onClose(InventoryCloseEvent e) {
    }

    //------------------------------
    //       Getters & Setters
    //------------------------------

    public int getRows() {
        return this.rows;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getTickInterval() {
        return tickInterval;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public int getTick() {
        return tick;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public void setTick(int tick) {
        this.tick = tick;
    }
}
