package cc.pollo.common.menu;

import cc.pollo.common.menu.model.Menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Keeps the menu each player has open and ticks the menus that have a tick interval.
 */
public class MenuManager {
    /**
     * One menu per player, keyed by UUID. Setting a menu replaces the player's previous one, and
     * players with no open menu have no entry.
     */
    private final Map<UUID, Menu> menus = new HashMap<>();

    public MenuManager(final Plugin plugin) {
        // Runs every server tick for as long as the plugin is enabled.
        Bukkit.getScheduler().runTaskTimer(plugin, this::tick, 1L, 1L);
    }

    public void set(final Player player, final Menu menu) {
        menus.put(player.getUniqueId(), menu);
    }

    public Menu get(final Player player) {
        return menus.get(player.getUniqueId());
    }

    public void remove(final Player player) {
        menus.remove(player.getUniqueId());
    }

    private void tick() {
        // A copy, because a menu's onTick may close it, which removes it from the map.
        for (final Menu menu : new ArrayList<>(menus.values())) {
            // An interval of zero or less means the menu is never ticked.
            if (menu.getTickInterval() <= 0) continue;

            // Counts ticks up to the interval, then starts again from zero.
            menu.setTick(menu.getTick() + 1);
            if (menu.getTick() < menu.getTickInterval()) continue;
            menu.setTick(0);

            // onTick runs before update, so items it changes reach the inventory in the same tick.
            // With an interval of 20, this happens every 20 server ticks.
            menu.onTick();
            menu.update();
        }
    }
}
