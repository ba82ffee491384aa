// Stand-in for the server host: listener mark. Not the real API.
package org.bukkit.event;

public interface Listener {
}
