package net.qualafen.spigot.floatingpets.manager.storage;

import java.util.List;
import java.util.UUID;

import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

/**
 * Keeps every pet and writes changes through to the storage backend.
 */
public interface StorageManager {

    /**
     * Fills the pets that the getters below return.
     */
    void load();

    Pet getPetByUniqueId(UUID uniqueId);

    /**
     * The list includes inactive pets; getActivePetsByOwner narrows it to active ones.
     */
    List<Pet> getPetsByOwner(UUID owner);

    List<Pet> getActivePetsByOwner(UUID owner);

    void addPet(Pet pet);

    void removePet(Pet pet);

    void updatePet(Pet pet, Action action);

    /**
     * What changed on the pet, so a backend may write only that part.
     */
    enum Action {
        ACTIVATION, OWNER_TRANSFER, RENAME, PARTICLE, UPGRADE, HEALTH
    }
}
