// Stand-in for the server host: CraftLivingEntity. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import java.util.*;

import net.minecraft.world.entity.EntityLiving;

import org.bukkit.attribute.*;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftEntityEquipment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.*;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public CraftLivingEntity(EntityLiving entity) { super(entity); }

    public EntityLiving getHandle() { return (EntityLiving) entity; }

    public double getHealth() { return getHandle().getHealth(); }

    public void setHealth(double health) {
        boolean alive = getHealth() > 0;
        getHandle().setHealth((float) health);
        if (alive && getHealth() <= 0) getHandle().killed();
    }

    public double getMaxHealth() { return getHandle().getMaxHealth(); }

    public AttributeInstance getAttribute(Attribute attribute) {
        String name = attribute.name().toLowerCase().replaceFirst("_", ".");
        Map<String, Double> values = getHandle().attributes;
        Double initial = values.get(name);
        return initial == null ? null : new AttributeInstance() {
            public void setBaseValue(double value) { values.put(name, value); }

            // getValue equals the base value here, while Bukkit applies attribute modifiers on top
            // of it.
            public double getValue() { return values.get(name); }

            public double getBaseValue() { return values.get(name); }
        };
    }

    public EntityEquipment getEquipment() { return new CraftEntityEquipment(getHandle()); }

    public boolean isLeashed() { return false; }

    /**
     * This is ignored in this stub, unlike Bukkit, where it hides the entity.
     */
    public void setInvisible(boolean flag) { }

    public boolean addPotionEffect(PotionEffect effect) { return effects.put(effect.getType(), effect) != effect; }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
}
