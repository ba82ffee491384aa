package net.qualafen.spigot.floatingpets.command.subcommand;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.command.Command;

import org.bukkit.entity.Player;

/**
 * Hides the pet from its owner's view, or shows it again.
 */
public class CommandHide extends Command {

    /**
     * Name tag ids, so a respawned pet, which has a new name tag, starts visible.
     */
    private final Set<UUID> hiddenPets = new HashSet<>();

    public CommandHide(FloatingPets plugin) {
        super(plugin, "hide", true);
    }

    @Override
    protected boolean isTarget(Pet pet, String label) {
        // Only spawned pets can be hidden or shown.
        return isSpawned(pet);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        // remove returns true only if the pet was hidden, so one call both tests and toggles.
        if (hiddenPets.remove(pet.getNameTagId())) {
            // Only the owner's own view changes.
            plugin.getNmsManager().show(pet, player);
            send(player, "commands.hide.shown", "name", pet.getName());
        } else {
            hiddenPets.add(pet.getNameTagId());
            plugin.getNmsManager().hide(pet, player);
            send(player, "commands.hide.hidden", "name", pet.getName());
        }
    }
}
