// Stand-in for the server host: dismount event. Not the real API.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityEvent;

/**
 * Not cancellable, unlike Spigot's.
 */
public class EntityDismountEvent extends EntityEvent {

    private final Entity dismounted;

    public EntityDismountEvent(Entity what, Entity dismounted) {
        super(what);
        this.dismounted = dismounted;
    }

    public Entity getDismounted() { return dismounted; }
}
