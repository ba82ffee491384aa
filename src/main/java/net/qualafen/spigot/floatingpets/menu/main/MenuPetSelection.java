/*
 * Paginated six-row menu that lists pet types. Clicking a type closes the inventory and sends the
 * plain "select <name>" subcommand, which MenuPurchaseConfirmation later repeats with "confirm".
 * Each item uses the plugin's display item for its type.
 */
package net.qualafen.spigot.floatingpets.menu.main;

import cc.pollo.common.menu.model.MenuItem;
import cc.pollo.common.menu.model.types.PaginatedObjectMenu;

import java.util.List;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.PetType;
import net.qualafen.spigot.floatingpets.util.MiscUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class MenuPetSelection extends PaginatedObjectMenu<PetType> {

    private final FloatingPets plugin;

    public MenuPetSelection(FloatingPets plugin, String title, Player player, List<PetType> list) {
        super(title, 6, player, list, 9, 9*5);
        this.plugin = plugin;
    }

    @Override
    public MenuItem buildItem(PetType petType, int index) {
        // Each click closes the menu before the subcommand is sent.
        return new MenuItem(plugin.getPetDisplayItem(petType).build(), (click) -> {
            Player player = click.getPlayer();
            player.closeInventory();

            // A type named "cat" sends "select cat".
            MiscUtil.sendSubCommand(player, "select " + petType.getName());
        });
    }

    @Override
    public void buildUi() {
        // The background is light blue glass panes, with row arguments 1 and 6 matching this
        // menu's six rows.
        filledRows(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1, 6);
    }
}
