// Stand-in for the server host: runs a command. Not the real API.
package org.bukkit.command;

/** Handles a command; false means the usage was wrong. */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
