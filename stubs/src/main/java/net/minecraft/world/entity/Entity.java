// Stand-in for the server host: Entity. Not the real API.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.level.World;

import org.bukkit.craftbukkit.v1_17_R1.entity.CraftEntity;

public abstract class Entity {
    public static int nextId;
    private final int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    private final EntityTypes<?> type;
    public World world;
    private double x, y, z;
    private float yRot, xRot;
    public float G;
    public double motX, motY, motZ;
    public int ticksLived = 1;
    private boolean removed;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    public String customName;
    private CraftEntity bukkitEntity;

    public Entity(EntityTypes<?> type, World world) {
        this.type = type;
        this.world = world;
    }

    public EntityTypes<?> getEntityType() { return type; }

    public int getId() { return id; }

    public UUID getUniqueID() { return uuid; }

    public double locX() { return x; }

    public double locY() { return y; }

    public double locZ() { return z; }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        yRot = yaw;
        xRot = pitch;
    }

    /**
     * This stub ignores the flag, unlike the game, where a silent entity makes no sounds.
     */
    public void setSilent(boolean silent) { }

    public boolean isRemoved() { return removed; }

    public boolean isAlive() { return !removed; }

    public void die() { a(RemovalReason.KILLED); }

    public void a(RemovalReason reason) {
        removed = true;
        stopRiding();
        List.copyOf(passengers).forEach(Entity::stopRiding);
        world.entities.remove(this);
    }

    public boolean startRiding(Entity vehicle) {
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public Entity getVehicle() { return vehicle; }

    public List<Entity> getPassengers() { return passengers; }

    /**
     * Here a tick just adds motion to the position and scales the motion by 0.6, with no gravity
     * or collision. Each passenger is placed one block above.
     */
    public void tick() {
        ticksLived++;
        setPosition(x + motX, y + motY, z + motZ);
        motX *= 0.6;
        motY *= 0.6;
        motZ *= 0.6;
        passengers.forEach(p -> p.setPosition(x, y + 1, z));
    }

    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) bukkitEntity = CraftEntity.of(this);
        return bukkitEntity;
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK }
}
