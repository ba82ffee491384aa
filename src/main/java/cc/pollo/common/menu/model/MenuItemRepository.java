package cc.pollo.common.menu.model;

/**
 * Holds a menu's items by slot and remembers which slots changed since the last update.
 */
public abstract class MenuItemRepository {
    /**
     * items and changed always have the same length, fixed here; the index is the slot.
     */
    protected MenuItem[] items;
    protected boolean[] changed;

    public MenuItemRepository(final int size) {
        this.items = new MenuItem[size];
        this.changed = new boolean[size];
    }

    /**
     * A slot outside 0 to size - 1 throws. Setting null also marks the slot changed, which clears
     * it on update.
     */
    public void set(final int slot, final MenuItem item) {
        this.items[slot] = item;
        // Menu.update pushes the changed slots into the live inventory.
        this.changed[slot] = true;
    }

    public MenuItem get(final int slot) {
        // Slots outside the menu (the player's own inventory, or outside the window) hold nothing.
        return slot >= 0 && slot < this.items.length ? this.items[slot] : null;
    }
}
