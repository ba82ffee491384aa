// Stand-in for the server host: a player left. Not the real API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired when a player leaves the server. */
public class PlayerQuitEvent extends PlayerEvent {

    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
