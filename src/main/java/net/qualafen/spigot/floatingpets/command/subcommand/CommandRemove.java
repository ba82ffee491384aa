/*
 * Opens a removal confirmation menu unless the first argument is "confirm". With "confirm", it
 * despawns the pet, deletes it from storage and tells the player.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.command.Command;
import net.qualafen.spigot.floatingpets.menu.confirmation.MenuRemovalConfirmation;

import org.bukkit.entity.Player;

/**
 * Asks for confirmation, then "remove <pet> confirm" deletes the pet for good.
 */
public class CommandRemove extends Command {

    public CommandRemove(FloatingPets plugin) {
        super(plugin, "remove", true);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        // Any first argument other than "confirm", in any case, only opens the menu.
        if (args.length == 0 || !args[0].equalsIgnoreCase("confirm")) {
            new MenuRemovalConfirmation(plugin, title(player, "removal"), player, pet.getType(), pet)
                    .open(plugin.getMenuManager());
            return;
        }
        // Despawning first cancels the pet's tasks and removes its entities before the stored
        // record goes.
        plugin.getPetManager().despawnPet(pet, false);
        plugin.getStorageManager().removePet(pet);
        send(player, "commands.remove.removed", "name", pet.getName());
    }
}
