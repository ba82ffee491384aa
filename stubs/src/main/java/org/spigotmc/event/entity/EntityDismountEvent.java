// Stand-in for the server host: an entity leaves its vehicle. Not the real API.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityEvent;

/** getEntity() is the rider, getDismounted() what it rode. */
public class EntityDismountEvent extends EntityEvent {

    private final Entity dismounted;

    public EntityDismountEvent(Entity what, Entity dismounted) {
        super(what);
        this.dismounted = dismounted;
    }

    public Entity getDismounted() { return dismounted; }
}
