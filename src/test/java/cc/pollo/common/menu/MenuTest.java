package cc.pollo.common.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.pollo.common.item.DefaultItemBuilder;
import cc.pollo.common.menu.model.MenuItem;
import cc.pollo.common.menu.model.types.PaginatedObjectMenu;

import java.util.List;
import java.util.stream.IntStream;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.LauncherTest;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

/**
 * Menus opened in the running plug-in: clicks run items and are cancelled, long lists page.
 */
class MenuTest extends LauncherTest {

    @Test
    void clickRunsItemAndIsCancelled() {
        // Slot 9 of the selection menu holds the first pet type; clicking it selects that type.
        String out = run("join Alice", "op Alice", "Alice /pet select", "Alice click 9");
        // The click reaches the item, and the launcher reports it as cancelled.
        assertTrue(out.contains("[Alice] click cancelled"), out);

        out = run("Alice /pet list");
        // The Kitten picked by the click shows up at that same slot in the list menu.
        assertTrue(out.contains("opened: Your pets") && out.contains("slot 9:"), out);
    }

    @Test
    void sixtyObjectsArePaged() {
        run("join Alice");
        Player player = Bukkit.getPlayer("Alice");
        // Sixty objects: 36 on the first page and 24 on the second.
        Numbers menu = new Numbers(player, IntStream.range(0, 60).boxed().toList());
        menu.open(((FloatingPets) Bukkit.getPluginManager().getPlugin("FloatingPets")).getMenuManager());
        Inventory inventory = menu.getInventory();

        // 36 objects fit in slots 9 to 44; the next arrow is the last slot of the last row.
        assertEquals("Object 35", name(inventory, 44));
        assertEquals(Material.ARROW, inventory.getItem(53).getType());
        // There is no previous page yet, so slot 45 keeps the bottom row's stone.
        assertEquals(Material.STONE, inventory.getItem(45).getType());

        run("Alice click 53");
        assertEquals("Object 36", name(inventory, 9));
        // Objects 36 to 59 fill slots 9 to 32, leaving 33 empty.
        assertEquals("Object 59", name(inventory, 32));
        // An empty slot may come back as null, which counts as air here.
        assertEquals(Material.AIR, inventory.getItem(33) == null ? Material.AIR : inventory.getItem(33).getType());
        // The last page has a previous arrow and no next arrow.
        assertEquals(Material.ARROW, inventory.getItem(45).getType());
        assertEquals(Material.STONE, inventory.getItem(53).getType());

        run("Alice click 45");
        assertEquals("Object 0", name(inventory, 9));
    }

    private static String name(Inventory inventory, int slot) {
        return inventory.getItem(slot).getItemMeta().getDisplayName();
    }

    private static class Numbers extends PaginatedObjectMenu<Integer> {
        Numbers(Player player, List<Integer> list) {
            // Title, 6 rows, and objects placed from slot 9 up to but not including 45.
            super("Numbers", 6, player, list, 9, 45);
        }

        @Override
        public MenuItem buildItem(Integer number, int index) {
            return new MenuItem(new DefaultItemBuilder(Material.APPLE).displayName("Object " + number));
        }

        @Override
        public void buildUi() {
            filledRows(Material.STONE, 1, 6);
        }
    }
}
