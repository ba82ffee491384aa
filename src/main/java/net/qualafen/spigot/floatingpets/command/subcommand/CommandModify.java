/*
 * Opens the action menu for the one pet this subcommand was run on.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.command.Command;
import net.qualafen.spigot.floatingpets.menu.main.MenuPetModify;

import org.bukkit.entity.Player;

/**
 * Opens the menu of actions for one pet.
 */
public class CommandModify extends Command {

    public CommandModify(FloatingPets plugin) {
        super(plugin, "modify", true);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        // The menu is built for the chosen pet and the sending player.
        new MenuPetModify(plugin, title(player, "modify"), pet, player).open(plugin.getMenuManager());
    }
}
