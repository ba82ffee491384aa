/*
 * Confirmation shown before selecting a pet type. Confirm re-sends the select subcommand with a
 * trailing "confirm" argument and closes the menu. Cancel only closes it.
 */
package net.qualafen.spigot.floatingpets.menu.confirmation;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.PetType;
import net.qualafen.spigot.floatingpets.util.MiscUtil;

import org.bukkit.entity.Player;

public class MenuPurchaseConfirmation extends MenuPetConfirmation {

    /**
     * A separate copy is kept because the parent's type field is private.
     */
    private final PetType type;

    public MenuPurchaseConfirmation(FloatingPets plugin, Player player, String title, PetType type) {
        super(plugin, title, player, type);
        this.type = type;
    }

    @Override
    public void onConfirm(Player player) {
        // For a type named "cat" this sends "select cat confirm", which differs from the plain
        // select that MenuPetSelection sends only by the last argument.
        MiscUtil.sendSubCommand(player, "select " + type.getName() + " confirm");
        player.closeInventory();
    }

    @Override
    public void onCancel(Player player) {
        player.closeInventory();
    }
}
