package cc.pollo.common.menu.model;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * A click on a menu item, handed to the item's click consumer.
 */
public class MenuItemClick {
    private final Player player;
    private final InventoryClickEvent event;

    /**
     * Carries the player the listener already checked, plus the event, so a consumer can read the
     * click or change its cancel state.
     */
    public MenuItemClick(final Player player, final InventoryClickEvent event) {
        this.player = player;
        this.event = event;
    }

    public Player getPlayer() {
        return player;
    }

    public InventoryClickEvent getEvent() {
        return event;
    }
}
