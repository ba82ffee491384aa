// Stand-in for the server host: EntityLiving. Not the real API.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.World;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.*;

public abstract class EntityLiving extends Entity {
    public final Map<String, Double> attributes = new HashMap<>();
    private final Map<EnumItemSlot, ItemStack> equipment = new EnumMap<>(EnumItemSlot.class);
    private float health;
    private EntityLiving lastHurtMob, lastDamager;
    private int lastHurtMobTime, lastDamagerTime;

    public EntityLiving(EntityTypes<?> type, World world) {
        super(type, world);
        attributes.put("generic.max_health", 20.0);
        attributes.put("generic.movement_speed", 0.25);
        attributes.put("generic.attack_damage", 1.0);
        health = 20;
    }

    public float getHealth() { return health; }

    public float getMaxHealth() { return attributes.get("generic.max_health").floatValue(); }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    public EntityLiving dI() { return lastHurtMob; }

    public int dc() { return lastHurtMobTime; }

    public EntityLiving getLastDamager() { return lastDamager; }

    public int dH() { return lastDamagerTime; }

    public ItemStack getEquipment(EnumItemSlot slot) { return equipment.get(slot); }

    public void setSlot(EnumItemSlot slot, ItemStack item) { equipment.put(slot, item); }

    /**
     * Subtracts the event's final damage straight from health, with no armour and no hurt
     * cooldown, unlike the game, where a hit during the cooldown does less or nothing.
     */
    public boolean damageEntity(Entity attacker, float amount) {
        if (!isAlive()) return false;
        LivingEntity self = (LivingEntity) getBukkitEntity();
        EntityDamageEvent event = attacker == null ? new EntityDamageEvent(self, amount)
                : new EntityDamageByEntityEvent(attacker.getBukkitEntity(), self, amount);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return false;
        if (attacker instanceof EntityLiving living) {
            lastDamager = living;
            lastDamagerTime = ticksLived;
            living.lastHurtMob = this;
            living.lastHurtMobTime = living.ticksLived;
        }
        setHealth(health - (float) event.getFinalDamage());
        if (health <= 0) killed();
        return true;
    }

    public boolean attackEntity(Entity target) {
        return target instanceof EntityLiving living && living.damageEntity(this, attributes.get("generic.attack_damage").floatValue());
    }

    public void killed() {
        Bukkit.getPluginManager().callEvent(new EntityDeathEvent((LivingEntity) getBukkitEntity()));
        die();
    }
}
