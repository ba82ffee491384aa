package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.command.Command;

import org.bukkit.entity.Player;

/**
 * "spawn" brings a pet out and makes it active; its alias "despawn" puts a spawned pet away.
 */
public class CommandSpawn extends Command {

    public CommandSpawn(FloatingPets plugin) {
        super(plugin, "spawn", true, "despawn");
    }

    @Override
    protected boolean isTarget(Pet pet, String label) {
        // "spawn" targets pets that are not spawned and "despawn" targets spawned ones. For
        // example, "despawn" with a spawned pet gives true == true.
        return label.equals("despawn") == isSpawned(pet);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        if (label.equals("despawn")) {
            // The pet is also deactivated, so it stays away on the next join.
            plugin.getPetManager().despawnPet(pet, true);
            send(player, "commands.spawn.despawned", "name", pet.getName());
            return;
        }
        // This activates the pet even in an excluded world, so it appears once the owner reaches
        // an allowed world.
        plugin.getPetManager().spawnPet(pet, player.getLocation(), player, true);
        // Spawning is refused in excluded worlds.
        send(player, isSpawned(pet) ? "commands.spawn.spawned" : "commands.spawn.failed", "name", pet.getName());
    }
}
