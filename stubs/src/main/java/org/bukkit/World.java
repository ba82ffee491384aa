// Stand-in for the server host: World. Not the real API.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.*;

public interface World {
    String getName();
    List<Entity> getEntities();
    Entity spawnEntity(Location location, EntityType type);
    <T extends Entity> T spawn(Location location, Class<T> type);
    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double speed);
}
