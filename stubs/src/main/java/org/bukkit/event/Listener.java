// Stand-in for the server host: marks a class with event handlers. Not the real API.
package org.bukkit.event;

/** A class whose EventHandler methods receive events. */
public interface Listener {
}
