/*
 * Lets any sender with the permission, the console included, give a named online player a new pet
 * of a type.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.PetType;
import net.qualafen.spigot.floatingpets.command.Command;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * "admin give <player> <type>" gives an online player a new pet of the type.
 */
public class CommandAdmin extends Command {

    public CommandAdmin(FloatingPets plugin) {
        super(plugin, "admin", false);
    }

    @Override
    public void execute(CommandSender sender, String label, String[] args) {
        // Needs at least three words with "give" first, in any case. Words past the third are
        // ignored.
        if (args.length < 3 || !args[0].equalsIgnoreCase("give")) {
            send(sender, "commands.admin.usage");
            return;
        }
        // Bukkit.getPlayer finds only online players and returns null otherwise.
        Player target = Bukkit.getPlayer(args[1]);
        PetType type = plugin.getPetManager().getTypeByName(args[2]);
        // The player is checked first, so when both are unknown only the player is reported.
        if (target == null) {
            send(sender, "commands.admin.unknown_player", "player", args[1]);
        } else if (type == null) {
            send(sender, "commands.select.unknown_type", "type", args[2]);
        } else {
            // The pet is created for the target's id, not the sender's.
            plugin.getPetManager().createPet(type, target.getUniqueId());
            send(sender, "commands.admin.given", "player", target.getName(), "type", type.getName());
        }
    }
}
