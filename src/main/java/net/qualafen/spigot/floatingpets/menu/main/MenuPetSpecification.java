/*
 * Paginated four-row picker for choosing which pet a command applies to. The command and its
 * arguments are fixed at construction. Each item shows the pet's type appearance, named by the
 * text formatter. A click closes the inventory and sends the fixed command with the fixed
 * arguments for the clicked pet.
 */
package net.qualafen.spigot.floatingpets.menu.main;

import cc.pollo.common.menu.model.MenuItem;
import cc.pollo.common.menu.model.types.PaginatedObjectMenu;

import java.util.List;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.util.ItemBuilder;
import net.qualafen.spigot.floatingpets.util.MiscUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MenuPetSpecification extends PaginatedObjectMenu<Pet> {

    private final FloatingPets plugin;
    /**
     * Passed unchanged to formatPetDisplayName for every item.
     */
    private final boolean colouredNames;
    private final String command;
    private final String[] args;

    public MenuPetSpecification(FloatingPets plugin, Player player, String title, List<Pet> pets, boolean colouredNames, String command, String[] args) {
        super(title, 4, player, pets, 9, 9*3);
        this.plugin = plugin;
        this.colouredNames = colouredNames;
        this.command = command;
        this.args = args;
    }

    @Override
    public MenuItem buildItem(Pet pet, int index) {
        // The item starts from the type's appearance rather than getPetDisplayItem, so it can
        // carry this pet's own name.
        ItemStack stack = pet.getType().getAppearance().createItem(plugin);
        ItemBuilder builder = new ItemBuilder(stack).name(plugin.getTextFormatter().formatPetDisplayName(pet, colouredNames));
        return new MenuItem(builder.build(), (click) -> {
            Player player = click.getPlayer();
            player.closeInventory();

            // Every item sends the same command and arguments, and only the pet differs.
            MiscUtil.sendPetContextCommand(player, pet, command, args);
        });
    }

    @Override
    public void buildUi() {
        // The row arguments 1 and 4 match this menu's four rows, as the six-row menus use 1 and 6.
        filledRows(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1, 4);
    }
}
