// Stand-in for the server host: command sender. Not the real API.
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {

    void sendMessage(String message);

    void sendMessage(String... messages);

    String getName();
}
