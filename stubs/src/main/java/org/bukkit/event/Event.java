// Stand-in for the server host: an event. Not the real API.
package org.bukkit.event;

// Every event carries the flag; only cancellable ones are cancelled by anyone.
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
