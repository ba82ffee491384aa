package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.command.Command;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

/**
 * Puts the pet's name tag on its owner's head, or back onto the pet.
 */
public class CommandHat extends Command {

    public CommandHat(FloatingPets plugin) {
        super(plugin, "hat", true);
    }

    @Override
    protected boolean isTarget(Pet pet, String label) {
        // Only spawned pets, whose name tag this command moves.
        return isSpawned(pet);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        ArmorStand nameTag = pet.getNameTag();
        // While the name tag rides something, the pet task leaves it there.
        if (nameTag.getVehicle() != null) {
            // Leaves whatever vehicle the tag rides, not only this player.
            nameTag.leaveVehicle();
            send(player, "commands.hat.taken_off", "name", pet.getName());
        } else {
            // Riding the player puts the name tag above the player's head.
            player.addPassenger(nameTag);
            send(player, "commands.hat.worn", "name", pet.getName());
        }
    }
}
