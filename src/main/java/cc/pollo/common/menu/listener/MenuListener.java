package cc.pollo.common.menu.listener;

import cc.pollo.common.menu.MenuManager;
import cc.pollo.common.menu.model.Menu;
import cc.pollo.common.menu.model.MenuItem;
import cc.pollo.common.menu.model.MenuItemClick;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;

/**
 * Passes inventory events of open menus to the menus and their items.
 */
public class MenuListener implements Listener {
    private final MenuManager menuManager;

    public MenuListener(final MenuManager menuManager) {
        this.menuManager = menuManager;
    }

    @EventHandler
    public void onClick(final InventoryClickEvent e) {
        // Only players have menus in the manager, so clicks by other entities are left alone.
        if (!(e.getWhoClicked() instanceof final Player player)) return;

        // The event's inventory is the top one of the view, so this also covers clicks in the
        // player's own inventory below the menu.
        final Menu menu = getMenu(player, e.getInventory());
        if (menu == null) return;

        // Raw slots count the menu first, so only clicks inside the menu find an item.
        final MenuItem item = menu.get(e.getRawSlot());

        // Nothing may be taken from or moved into the menu unless it or the item allows it.
        e.setCancelled(!menu.isModifiable() && (item == null || !item.isModifiable()));

        // The consumer runs after the cancel state is set, so it can still change it through the
        // click's event.
        if (item != null) item.getClickConsumer().accept(new MenuItemClick(player, e));
    }

    @EventHandler
    public void onOpen(final InventoryOpenEvent e) {
        final Menu menu = getMenu(e.getPlayer(), e.getInventory());
        if (menu != null) menu.onOpen(e);
    }

    @EventHandler
    public void onClose(final InventoryCloseEvent e) {
        final Menu menu = getMenu(e.getPlayer(), e.getInventory());
        if (menu == null) return;

        // onClose runs while the menu is still registered; once it returns, the player has no
        // menu.
        menu.onClose(e);
        // The cast holds because getMenu only returns a menu for players.
        menuManager.remove((Player) e.getPlayer());
    }

    /**
     * The player's registered menu if the inventory is that menu's own, else null.
     */
    private Menu getMenu(final HumanEntity entity, final Inventory inventory) {
        if (!(entity instanceof final Player player)) return null;

        final Menu menu = menuManager.get(player);
        // The inventory comparison means another inventory opened while a menu is registered, e.g.
        // a chest, gets none of the menu's handling.
        return menu != null && menu.getInventory().equals(inventory) ? menu : null;
    }
}
