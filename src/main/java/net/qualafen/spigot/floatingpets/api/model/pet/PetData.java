/*
 * Declares the stored pet fields: identity, type, owner UUID, active flag, UUIDs of the spawned
 * entity and its name tag, display name, an optional particle and the last recorded health.
 */
package net.qualafen.spigot.floatingpets.api.model.pet;

import java.util.UUID;

import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetParticle;

public interface PetData {

    UUID getUniqueId();

    void setUniqueId(UUID uniqueId);

    PetType getType();

    UUID getOwner();

    void setOwner(UUID owner);

    void setActive(boolean active);

    boolean isActive();

    UUID getEntityId();

    void setEntityId(UUID entityId);

    UUID getNameTagId();

    void setNameTagId(UUID nameTagId);

    String getName();

    void setName(String name);

    boolean hasParticle();

    PetParticle getParticle();

    void setParticle(PetParticle particle);

    double getLastHealth();

    void setLastHealth(double health);
}
