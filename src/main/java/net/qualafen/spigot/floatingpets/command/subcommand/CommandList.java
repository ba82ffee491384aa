/*
 * Opens a menu listing every pet the sending player owns, as read from storage.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.command.Command;
import net.qualafen.spigot.floatingpets.menu.main.MenuPetStoredList;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the menu of the player's pets.
 */
public class CommandList extends Command {

    public CommandList(FloatingPets plugin) {
        super(plugin, "list", true);
    }

    @Override
    public void execute(CommandSender sender, String label, String[] args) {
        Player player = (Player) sender;
        // The menu gets every pet stored for the player's UUID, whether spawned or not.
        new MenuPetStoredList(plugin, title(player, "list"), player,
                plugin.getStorageManager().getPetsByOwner(player.getUniqueId())).open(plugin.getMenuManager());
    }
}
