/*
 * Moves a spawned pet's entity to its owner's location and confirms it by message.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.command.Command;

import org.bukkit.entity.Player;

/**
 * Brings the pet to its owner; the name tag follows on the next tick.
 */
public class CommandTeleport extends Command {

    public CommandTeleport(FloatingPets plugin) {
        super(plugin, "teleport", true);
    }

    @Override
    protected boolean isTarget(Pet pet, String label) {
        // Only spawned pets qualify, since execute needs the pet's live entity.
        return isSpawned(pet);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        // Only the entity is moved; PetManager's per-tick name tag task brings the tag after it.
        pet.getEntity().teleport(player.getLocation());
        send(player, "commands.teleport.done", "name", pet.getName());
    }
}
