/*
 * Clears pet entities left behind and then confirms; the console can use it too.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.command.Command;
import net.qualafen.spigot.floatingpets.task.PetCleanupTask;

import org.bukkit.command.CommandSender;

/**
 * Removes pet entities left behind in every world.
 */
public class CommandCleanup extends Command {

    public CommandCleanup(FloatingPets plugin) {
        super(plugin, "cleanup", false);
    }

    @Override
    public void execute(CommandSender sender, String label, String[] args) {
        // Calls run directly, so the cleanup is done before the confirmation is sent.
        new PetCleanupTask(plugin).run();
        send(sender, "commands.cleanup.done");
    }
}
