/*
 * Holds every stored pet in memory, keyed by unique id, and mirrors each change into one YAML
 * file. load fills the map once from the file, after which addPet, removePet and updatePet change
 * the map and then save the whole file straight away. The owner queries scan every pet each call.
 * The private write helper rebuilds a pet's section from its current state, and load reads the
 * same keys back.
 */
package net.qualafen.spigot.floatingpets.manager.storage.impl;

import java.io.File;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.stream.Collectors;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.PetType;
import net.qualafen.spigot.floatingpets.manager.storage.StorageManager;
import net.qualafen.spigot.floatingpets.model.config.YAMLFile;
import net.qualafen.spigot.floatingpets.model.pet.DefaultPet;
import net.qualafen.spigot.floatingpets.model.pet.DefaultPetParticle;

import org.bukkit.Particle;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Keeps every pet in memory and writes each change to storage.yml in the data folder, under
 * "pets.<unique id>".
 */
public class FlatfileStorageManager implements StorageManager {

    /**
     * Root key of the file; each pet's path is this plus a dot and its unique id string, e.g.
     * pets.<uuid>.name.
     */
    private static final String PETS_KEY = "pets";

    private final FloatingPets plugin;
    private final YAMLFile file;
    /**
     * Insertion order is kept, so the owner queries list pets in the order they were loaded or
     * added.
     */
    private final Map<UUID, Pet> pets = new LinkedHashMap<>();

    public FlatfileStorageManager(FloatingPets plugin) {
        this.plugin = plugin;
        // YAMLFile reads the file in its constructor, so a malformed storage.yml throws here,
        // before any pet is loaded.
        this.file = new YAMLFile(new File(plugin.getDataFolder(), "storage.yml"));
    }

    /**
     * Reads the stored pets. Pets whose type no longer exists are skipped with a warning, and stay
     * in the file.
     */
    @Override
    public void load() {
        ConfigurationSection section = file.getConfiguration().getConfigurationSection(PETS_KEY);
        // A file without a pets section, such as a new one, leaves the map empty.
        if (section == null) return;

        // Shallow keys only: each one is a pet's unique id string.
        for (String id : section.getKeys(false)) {
            ConfigurationSection data = section.getConfigurationSection(id);
            PetType type = plugin.getPetManager().getTypeByName(data.getString("type"));
            if (type == null) {
                plugin.getLogger().log(Level.WARNING, "Skipping pet " + id + ": unknown type " + data.getString("type"));
                continue;
            }

            // Rebuilds what write stored, e.g. upgrades.ATTRIBUTE.MAX_HEALTH: 2 becomes ATTRIBUTE
            // -> {MAX_HEALTH=2}.
            Map<PetFeature.Type, Map<String, Integer>> upgrades = new EnumMap<>(PetFeature.Type.class);
            ConfigurationSection upgradeSection = data.getConfigurationSection("upgrades");
            if (upgradeSection != null) {
                for (String featureType : upgradeSection.getKeys(false)) {
                    ConfigurationSection levels = upgradeSection.getConfigurationSection(featureType);
                    Map<String, Integer> values = new HashMap<>();
                    levels.getKeys(false).forEach(key -> values.put(key, levels.getInt(key)));
                    // valueOf throws on a name that is no PetFeature.Type, and nothing here
                    // catches it, so load stops at that pet.
                    upgrades.put(PetFeature.Type.valueOf(featureType), values);
                }
            }

            // The section key is the id; fromString throws if it is not in UUID form.
            UUID uniqueId = UUID.fromString(id);
            Pet pet = new DefaultPet(plugin, uniqueId, type, UUID.fromString(data.getString("owner")),
                    data.getString("name"), upgrades);
            // Missing keys read as Bukkit's defaults: false for active, 0.0 for health.
            pet.setActive(data.getBoolean("active"));
            pet.setLastHealth(data.getDouble("health"));
            // The particle is optional; write only stores it when the pet has one.
            if (data.contains("particle.name"))
                pet.setParticle(new DefaultPetParticle(plugin,
                        Particle.valueOf(data.getString("particle.name")), data.getInt("particle.speed")));
            pets.put(uniqueId, pet);
        }
    }

    @Override
    public Pet getPetByUniqueId(UUID uniqueId) {
        return pets.get(uniqueId);
    }

    @Override
    public List<Pet> getPetsByOwner(UUID owner) {
        // Returns a new list built from a full scan, so changing the list does not change the
        // stored pets.
        return pets.values().stream().filter(pet -> pet.getOwner().equals(owner)).collect(Collectors.toList());
    }

    @Override
    public List<Pet> getActivePetsByOwner(UUID owner) {
        return pets.values().stream().filter(pet -> pet.getOwner().equals(owner) && pet.isActive())
                .collect(Collectors.toList());
    }

    @Override
    public void addPet(Pet pet) {
        // Map first, then file; a pet with an id already stored replaces the earlier entry and its
        // section.
        pets.put(pet.getUniqueId(), pet);
        write(pet);
    }

    @Override
    public void removePet(Pet pet) {
        pets.remove(pet.getUniqueId());
        // Setting the path to null deletes the pet's whole section before saving.
        file.getConfiguration().set(PETS_KEY + "." + pet.getUniqueId(), null);
        file.save();
    }

    /**
     * The whole pet is written whatever the action, which keeps the file consistent. A pet that
     * is no longer stored (removed meanwhile) is not written back.
     */
    @Override
    public void updatePet(Pet pet, Action action) {
        // Written only while the map still holds the pet.
        if (pets.containsKey(pet.getUniqueId())) write(pet);
    }

    private void write(Pet pet) {
        FileConfiguration config = file.getConfiguration();
        String path = PETS_KEY + "." + pet.getUniqueId();
        // Clears the pet's old section first, so a removed particle does not linger.
        config.set(path, null);
        config.set(path + ".name", pet.getName());
        config.set(path + ".type", pet.getType().getName());
        config.set(path + ".owner", pet.getOwner().toString());
        config.set(path + ".active", pet.isActive());
        config.set(path + ".health", pet.getLastHealth());
        if (pet.hasParticle()) {
            config.set(path + ".particle.name", pet.getParticle().getParticle().name());
            config.set(path + ".particle.speed", pet.getParticle().getSpeed());
        }
        // Type names as keys, e.g. upgrades.ATTRIBUTE.MAX_HEALTH: 2.
        pet.getUpgrades().forEach((type, levels) -> levels.forEach((key, level) ->
                config.set(path + ".upgrades." + type.name() + "." + key, level)));
        // Every write saves the whole file; a failed save throws UncheckedIOException from
        // YAMLFile.save after the map has already changed.
        file.save();
    }
}
