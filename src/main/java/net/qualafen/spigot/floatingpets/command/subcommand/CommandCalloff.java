/*
 * Makes a spawned pet call off its targets and tells the owner.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.command.Command;

import org.bukkit.entity.Player;

/**
 * Makes the pet stop attacking its target.
 */
public class CommandCalloff extends Command {

    public CommandCalloff(FloatingPets plugin) {
        super(plugin, "calloff", true);
    }

    @Override
    protected boolean isTarget(Pet pet, String label) {
        // Despawned pets are skipped when choosing which pet to act on.
        return isSpawned(pet);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        // Acts on the pet the base Command chose; any other arguments are ignored.
        pet.callOffTargets();
        send(player, "commands.calloff.done", "name", pet.getName());
    }
}
