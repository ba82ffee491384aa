/*
 * Sends a header and then one localized line per subcommand the sender has permission to use.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.command.Command;

import org.bukkit.command.CommandSender;

/**
 * Lists the subcommands the sender may use, one line each from "commands.help.<name>".
 */
public class CommandHelp extends Command {

    public CommandHelp(FloatingPets plugin) {
        super(plugin, "help", false);
    }

    @Override
    public void execute(CommandSender sender, String label, String[] args) {
        send(sender, "commands.help.header");
        // Uses the same permission check as the executor, so only usable subcommands are listed,
        // in the order getCommands returns them.
        plugin.getCommandManager().getCommands().stream()
                .filter(command -> sender.hasPermission(command.getPermission()))
                .forEach(command -> plugin.getLocalization().sendBareMessage(sender, "commands.help." + command.getName()));
    }
}
