/*
 * Without arguments it opens a menu of the types the player has permission for. With a type name
 * it checks the player's pet limit and, for a priced type in shop mode, asks for confirmation
 * first. Once confirmed, the player pays and the pet is created, activated and spawned at the
 * player.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import java.util.List;
import java.util.stream.Collectors;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.misc.Settings;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.PetType;
import net.qualafen.spigot.floatingpets.command.Command;
import net.qualafen.spigot.floatingpets.menu.confirmation.MenuPurchaseConfirmation;
import net.qualafen.spigot.floatingpets.menu.main.MenuPetSelection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Lets a player choose a pet type: free types come at once, priced ones after confirming and
 * paying.
 */
public class CommandSelect extends Command {

    public CommandSelect(FloatingPets plugin) {
        super(plugin, "select", true);
    }

    @Override
    public void execute(CommandSender sender, String label, String[] args) {
        Player player = (Player) sender;
        // Types whose permission the player lacks are left out of the menu.
        if (args.length == 0) {
            List<PetType> types = plugin.getPetManager().getTypes().stream()
                    .filter(type -> player.hasPermission(type.getPermission())).collect(Collectors.toList());
            new MenuPetSelection(plugin, title(player, "selection"), player, types).open(plugin.getMenuManager());
            return;
        }

        PetType type = plugin.getPetManager().getTypeByName(args[0]);
        // An unknown type and one the player may not use give the same message.
        if (type == null || !player.hasPermission(type.getPermission())) {
            send(player, "commands.select.unknown_type", "type", args[0]);
            return;
        }
        // The limit is checked before any confirmation or payment, so a player at the limit is
        // never asked to pay.
        if (!canOwnAnother(player)) {
            send(player, "commands.select.limit");
            return;
        }
        boolean confirmed = args.length > 1 && args[1].equalsIgnoreCase("confirm");
        // For example, "select dragon confirm" skips this menu, as does any free type or a server
        // with the shop off.
        if (!confirmed && plugin.getSettings().isShop() && type.getPrice() > 0) {
            new MenuPurchaseConfirmation(plugin, player, title(player, "purchase"), type).open(plugin.getMenuManager());
            return;
        }
        if (!pay(player, type.getPrice())) return;

        // createPet stores the pet inactive; spawnPet with activate true then marks it active and
        // stores that.
        Pet pet = plugin.getPetManager().createPet(type, player.getUniqueId());
        plugin.getPetManager().spawnPet(pet, player.getLocation(), player, true);
        send(player, "commands.select.selected", "name", pet.getName());
    }

    private boolean canOwnAnother(Player player) {
        Settings settings = plugin.getSettings();
        // Every stored pet counts, active or not.
        int owned = plugin.getStorageManager().getPetsByOwner(player.getUniqueId()).size();
        if (!settings.isMultiplePets()) return owned == 0;
        // Operators have no limit; others get the highest "multiple_pets.limit" entry they hold.
        return owned < settings.getPermissionBasedSetting(player, "multiple_pets.limit", "limit", Long.MAX_VALUE, true);
    }
}
