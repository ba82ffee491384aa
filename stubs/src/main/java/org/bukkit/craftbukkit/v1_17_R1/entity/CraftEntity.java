// Stand-in for the server host: CraftEntity. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import java.util.*;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.EntityCat;
import net.minecraft.world.entity.decoration.EntityArmorStand;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_17_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_17_R1.persistence.CraftPersistentDataContainer;
import org.bukkit.entity.*;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {
    protected final net.minecraft.world.entity.Entity entity;
    private final PersistentDataContainer data = new CraftPersistentDataContainer();
    private final Map<String, MetadataValue> metadata = new HashMap<>();

    public CraftEntity(net.minecraft.world.entity.Entity entity) { this.entity = entity; }

    public static CraftEntity of(net.minecraft.world.entity.Entity entity) {
        if (entity instanceof EntityPlayer player) return new CraftPlayer(player);
        if (entity instanceof EntityCat cat) return new CraftCat(cat);
        if (entity instanceof EntityArmorStand stand) return new CraftArmorStand(stand);
        if (entity instanceof EntityLiving living) return new CraftLivingEntity(living);
        return new CraftEntity(entity);
    }

    public net.minecraft.world.entity.Entity getHandle() { return entity; }

    public int getEntityId() { return entity.getId(); }

    public UUID getUniqueId() { return entity.getUniqueID(); }

    public EntityType getType() { return EntityType.valueOf(entity.getEntityType().getName().toUpperCase()); }

    public String getName() { return entity.customName != null ? entity.customName : getType().name(); }

    public Location getLocation() { return new Location(getWorld(), entity.locX(), entity.locY(), entity.locZ(), entity.getYRot(), entity.getXRot()); }

    public World getWorld() { return entity.world.getWorld(); }

    /**
     * An entity carrying passengers still teleports here, where CraftBukkit returns false for it.
     */
    public boolean teleport(Location to) {
        if (entity.isRemoved()) return false;
        entity.stopRiding();
        net.minecraft.world.level.World world = ((CraftWorld) to.getWorld()).getHandle();
        if (world != entity.world) {
            entity.world.entities.remove(entity);
            world.entities.add(entity);
            entity.world = world;
        }
        entity.setLocation(to.getX(), to.getY(), to.getZ(), to.getYaw(), to.getPitch());
        return true;
    }

    public void setRotation(float yaw, float pitch) { entity.setLocation(entity.locX(), entity.locY(), entity.locZ(), yaw, pitch); }

    public Vector getVelocity() { return new Vector(entity.motX, entity.motY, entity.motZ); }

    public void setVelocity(Vector v) {
        entity.motX = v.getX();
        entity.motY = v.getY();
        entity.motZ = v.getZ();
    }

    public void remove() { entity.a(net.minecraft.world.entity.Entity.RemovalReason.DISCARDED); }

    public boolean isValid() { return entity.isAlive(); }

    public boolean isDead() { return !entity.isAlive(); }

    public List<Entity> getPassengers() { return entity.getPassengers().stream().map(p -> (Entity) p.getBukkitEntity()).toList(); }

    public boolean addPassenger(Entity passenger) { return ((CraftEntity) passenger).entity.startRiding(entity); }

    public boolean eject() {
        List<net.minecraft.world.entity.Entity> passengers = List.copyOf(entity.getPassengers());
        passengers.forEach(net.minecraft.world.entity.Entity::stopRiding);
        return !passengers.isEmpty();
    }

    public Entity getVehicle() { return entity.getVehicle() == null ? null : entity.getVehicle().getBukkitEntity(); }

    public boolean isInsideVehicle() { return entity.getVehicle() != null; }

    public boolean leaveVehicle() {
        boolean riding = isInsideVehicle();
        entity.stopRiding();
        return riding;
    }

    public String getCustomName() { return entity.customName; }

    public void setCustomName(String name) { entity.customName = name; }

    /**
     * This has no effect in this stub. In Bukkit it shows the custom name above the entity.
     */
    public void setCustomNameVisible(boolean flag) { }

    public void setSilent(boolean flag) { entity.setSilent(flag); }

    /**
     * This is ignored here, unlike Bukkit, where false stops the entity falling.
     */
    public void setGravity(boolean flag) { }

    public PersistentDataContainer getPersistentDataContainer() { return data; }

    /**
     * A second value for the same key replaces the first here, while Bukkit keeps one value per
     * owning plugin.
     */
    public void setMetadata(String key, MetadataValue value) { metadata.put(key, value); }

    public boolean hasMetadata(String key) { return metadata.containsKey(key); }

    public String toString() { return getType() + " " + getEntityId(); }
}
