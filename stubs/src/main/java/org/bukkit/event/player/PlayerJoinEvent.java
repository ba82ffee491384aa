// Stand-in for the server host: a player joined. Not the real API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired when a player joins the server. */
public class PlayerJoinEvent extends PlayerEvent {

    public PlayerJoinEvent(Player player) {
        super(player);
    }
}
