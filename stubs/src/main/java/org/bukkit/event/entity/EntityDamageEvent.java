// Stand-in for the server host: damage event. Not the real API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {

    private final double damage;

    public EntityDamageEvent(Entity damagee, double damage) {
        super(damagee);
        this.damage = damage;
    }

    /**
     * Returns the damage as given, unlike Bukkit, which sums the damage modifiers.
     */
    public double getFinalDamage() { return damage; }
}
