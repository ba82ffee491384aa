// Stand-in for the server host: a creature spawns. Not the real API.
package org.bukkit.event.entity;

/** Only the reasons, which the server's spawn code takes; the event itself is not fired. */
public final class CreatureSpawnEvent {

    private CreatureSpawnEvent() {
    }

    public enum SpawnReason { CUSTOM, NATURAL, COMMAND }
}
