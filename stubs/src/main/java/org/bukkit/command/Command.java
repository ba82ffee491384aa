// Stand-in for the server host: a command. Not the real API.
package org.bukkit.command;

public abstract class Command {
}
