package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.command.Command;
import net.qualafen.spigot.floatingpets.manager.misc.PlayerChatInputManager;
import net.qualafen.spigot.floatingpets.manager.storage.StorageManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Renames a pet to the given words, or asks for the name in chat when none are given.
 */
public class CommandName extends Command {

    public CommandName(FloatingPets plugin) {
        super(plugin, "name", true, "rename");
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        if (args.length > 0) {
            // All words after the pet are joined with single spaces, so "Rex", "the", "Great"
            // gives the name "Rex the Great".
            rename(player, pet, String.join(" ", args));
            return;
        }
        plugin.getChatInputManager().requestInput(player, PlayerChatInputManager.Action.RENAME, answer -> {
            // A blank answer keeps the prompt open.
            if (answer.isBlank()) return false;
            // Chat arrives off the main thread, while the name tag may only change on it.
            Bukkit.getScheduler().runTask(plugin, () -> rename(player, pet, answer.trim()));
            // True ends the prompt. The rename itself runs on a later main-thread tick.
            return true;
        });
    }

    private void rename(Player player, Pet pet, String name) {
        pet.setName(name);
        // The name is stored first, so a pet that is not spawned still shows it on its next spawn.
        plugin.getStorageManager().updatePet(pet, StorageManager.Action.RENAME);
        // Only a spawned pet has a name tag to refresh.
        if (isSpawned(pet)) pet.getNameTag().setCustomName(plugin.getTextFormatter().formatPetDisplayName(pet, true));
        send(player, "commands.name.renamed", "name", name);
    }
}
