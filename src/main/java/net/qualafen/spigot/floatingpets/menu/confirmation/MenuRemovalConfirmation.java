/*
 * Confirmation shown before removing one pet. Confirm sends that pet's "remove" context command
 * with the "confirm" argument, and both buttons close the menu. The pet type passed up only drives
 * the displayed item.
 */
package net.qualafen.spigot.floatingpets.menu.confirmation;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.PetType;
import net.qualafen.spigot.floatingpets.util.MiscUtil;

import org.bukkit.entity.Player;

public class MenuRemovalConfirmation extends MenuPetConfirmation {

    /**
     * The pet the remove command targets, kept because the parent only knows the type.
     */
    private final Pet pet;

    public MenuRemovalConfirmation(FloatingPets plugin, String title, Player player, PetType type, Pet pet) {
        super(plugin, title, player, type);
        this.pet = pet;
    }

    @Override
    public void onConfirm(Player player) {
        // The command is sent before the inventory closes.
        MiscUtil.sendPetContextCommand(player, pet, "remove", "confirm");
        player.closeInventory();
    }

    @Override
    public void onCancel(Player player) {
        player.closeInventory();
    }

}
