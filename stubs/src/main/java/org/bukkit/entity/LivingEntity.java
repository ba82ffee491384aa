// Stand-in for the server host: a living entity. Not the real API.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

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
