// Stand-in for the server host: how a slot was clicked. Not the real API.
package org.bukkit.event.inventory;

/** The mouse button and whether shift was held. */
public enum ClickType {
    LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT;

    public boolean isShiftClick() { return this == SHIFT_LEFT || this == SHIFT_RIGHT; }
}
