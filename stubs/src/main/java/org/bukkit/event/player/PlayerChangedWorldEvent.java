// Stand-in for the server host: a player changed world. Not the real API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired after a player moved into another world. */
public class PlayerChangedWorldEvent extends PlayerEvent {

    public PlayerChangedWorldEvent(Player player) {
        super(player);
    }
}
