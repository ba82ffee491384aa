// Stand-in for the server host: Entity. Not the real API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.metadata.Metadatable;
import org.bukkit.persistence.PersistentDataHolder;
import org.bukkit.util.Vector;

public interface Entity extends Metadatable, PersistentDataHolder {
    int getEntityId();
    UUID getUniqueId();
    EntityType getType();
    String getName();
    Location getLocation();
    World getWorld();
    boolean teleport(Location location);
    void setRotation(float yaw, float pitch);
    Vector getVelocity();
    void setVelocity(Vector velocity);
    void remove();
    boolean isValid();
    boolean isDead();
    List<Entity> getPassengers();
    boolean addPassenger(Entity passenger);
    boolean eject();
    Entity getVehicle();
    boolean isInsideVehicle();
    boolean leaveVehicle();
    String getCustomName();
    void setCustomName(String name);
    void setCustomNameVisible(boolean flag);
    void setSilent(boolean flag);
    void setGravity(boolean flag);
}
