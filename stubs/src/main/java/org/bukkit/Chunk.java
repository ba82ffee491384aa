// Stand-in for the server host: a chunk of a world. Not the real API.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface Chunk {
    Entity[] getEntities();
}
