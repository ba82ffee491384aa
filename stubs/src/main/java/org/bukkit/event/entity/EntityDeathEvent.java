// Stand-in for the server host: a living entity died. Not the real API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/** Fired when a living entity's health reaches 0. */
public class EntityDeathEvent extends EntityEvent {

    public EntityDeathEvent(LivingEntity entity) {
        super(entity);
    }

    @Override
    public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
}
