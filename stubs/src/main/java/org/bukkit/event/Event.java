// Stand-in for the server host: base of all events. Not the real API.
package org.bukkit.event;

/** Something that happened on the server, handed to listeners by the plug-in manager. */
public abstract class Event {
}
