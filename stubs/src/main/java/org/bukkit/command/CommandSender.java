// Stand-in for the server host: whoever runs a command. Not the real API.
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

/** A player or the console. */
public interface CommandSender extends Permissible {

    void sendMessage(String message);

    void sendMessage(String... messages);

    String getName();
}
