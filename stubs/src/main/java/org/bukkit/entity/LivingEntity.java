// Stand-in for the server host: LivingEntity. Not the real API.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.attribute.*;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.*;

public interface LivingEntity extends Entity {
    double getHealth();
    void setHealth(double health);
    @Deprecated
    double getMaxHealth();
    AttributeInstance getAttribute(Attribute attribute);
    EntityEquipment getEquipment();
    boolean isLeashed();
    void setInvisible(boolean flag);
    boolean addPotionEffect(PotionEffect effect);
    void removePotionEffect(PotionEffectType type);
    Collection<PotionEffect> getActivePotionEffects();
}
