// Stand-in for the server host: spawn reasons. Not the real API.
package org.bukkit.event.entity;

public interface CreatureSpawnEvent {

    enum SpawnReason { CUSTOM, NATURAL, COMMAND }
}
