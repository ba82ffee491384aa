// Stand-in for the server host: an event that can be cancelled. Not the real API.
package org.bukkit.event;

/** A cancelled event does not take effect once all handlers ran. */
public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
