package net.qualafen.spigot.floatingpets.manager.pet;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.misc.Settings;
import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.qualafen.spigot.floatingpets.api.model.category.PetCategory;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.PetAppearance;
import net.qualafen.spigot.floatingpets.api.model.pet.PetType;
import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetStillAnimation;
import net.qualafen.spigot.floatingpets.api.nms.BukkitPathfinderGoal;
import net.qualafen.spigot.floatingpets.external.wg.WorldGuardHook;
import net.qualafen.spigot.floatingpets.manager.storage.StorageManager;
import net.qualafen.spigot.floatingpets.model.misc.AnimationType;
import net.qualafen.spigot.floatingpets.model.pet.DefaultPet;
import net.qualafen.spigot.floatingpets.paper.PaperPathfinding;
import net.qualafen.spigot.floatingpets.pathfinder.FollowOwnerGoal;
import net.qualafen.spigot.floatingpets.task.PetRunnable;
import net.qualafen.spigot.floatingpets.task.RegionFeatureTask;
import net.qualafen.spigot.floatingpets.util.MiscUtil;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Loads the pet types and spawns and despawns pets. Built in the plugin's constructor, so it
 * touches no other manager before onEnable.
 */
public class PetManager {

    private final FloatingPets plugin;
    /**
     * Refilled by each loadTypes, in the order of the keys in pets.yml. getTypeByName returns the
     * first match.
     */
    private final List<PetType> types = new ArrayList<>();
    /**
     * Spawned pets and the tasks that run for them while spawned.
     */
    private final Map<Pet, List<BukkitRunnable>> spawnedPets = new LinkedHashMap<>();

    public PetManager(FloatingPets plugin) {
        this.plugin = plugin;
    }

    /**
     * Loads the types under "types" in pets.yml. Runs after the categories are loaded, since each
     * type starts from a copy of its category's features.
     */
    public void loadTypes() {
        plugin.sendStartupMessage("Loading pet types", true);
        // Cleared first, so a reload keeps no types from before.
        types.clear();
        ConfigurationSection section = plugin.getYamlManager().loadIfNotExists("pets.yml")
                .getConfiguration().getConfigurationSection("types");
        // Without a "types" section, the list stays empty.
        if (section == null) return;

        for (String name : section.getKeys(false)) {
            ConfigurationSection typeSection = section.getConfigurationSection(name);
            // A type with no category key falls in "default".
            PetCategory category = plugin.getCategoryManager().getCategoryById(typeSection.getString("category", "default"));
            if (category == null) {
                plugin.getLogger().log(Level.WARNING, "Pet type " + name + " has an unknown or disabled category");
                continue;
            }

            // A type without a material is a player head with the given texture.
            String material = typeSection.getString("appearance.material");
            PetAppearance appearance = new PetAppearance(typeSection.getString("appearance.texture"),
                    material == null ? null : Material.getMaterial(material),
                    typeSection.getInt("appearance.custom_model_data"));

            types.add(PetType.builder()
                    .uniqueId(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)))
                    .name(name)
                    .appearance(appearance)
                    .category(category)
                    .price(typeSection.getDouble("price"))
                    .features(plugin.getFeatureManager().loadFeatures(typeSection, new HashMap<>(category.getMergedFeatures())))
                    .build());
            plugin.sendStartupMessage("Loaded pet type " + name, false);
        }
    }

    public PetType getTypeByName(String name) {
        return types.stream().filter(type -> type.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<PetType> getTypes() {
        return types;
    }

    /**
     * Creates and stores a new, inactive pet named after its type, with every upgradable value at
     * level 1.
     */
    public Pet createPet(PetType type, UUID owner) {
        Map<PetFeature.Type, Map<String, Integer>> upgrades = new HashMap<>(
                plugin.getFeatureManager().getUpgradesFromFeatures(type.getMergedFeatures()));
        Pet pet = new DefaultPet(plugin, UUID.randomUUID(), type, owner, type.getName(), upgrades);
        // Stored before it is returned. The pet stays inactive until spawnPet runs with true.
        plugin.getStorageManager().addPet(pet);
        return pet;
    }

    /**
     * Spawns the pet at the location unless it is already spawned. With {@code activate} the pet
     * is also made active and stored, even if its world is excluded and nothing spawns there.
     */
    public void spawnPet(Pet pet, Location location, Player owner, boolean activate) {
        // Calling this for a spawned pet changes nothing, not even its activation.
        if (isPetSpawned(pet)) return;
        if (activate && !pet.isActive()) {
            pet.setActive(true);
            plugin.getStorageManager().updatePet(pet, StorageManager.Action.ACTIVATION);
        }

        Settings settings = plugin.getSettings();
        World world = location.getWorld();
        // Activation above is already stored when this returns.
        if (settings.isExcludedWorld(world.getName())) return;

        // WorldGuard may block plug-in spawns; it is lifted for the two entities and then restored.
        WorldGuardHook hook = plugin.getExternalProvider().getWorldGuardHook();
        boolean previousBlocking = hook != null && hook.overrideSpawnBlock(world);

        // The follow goal must be in place before the entity's default goals are built from it.
        pet.getPathfinderGoals().put(BukkitPathfinderGoal.Type.FOLLOW_OWNER, new FollowOwnerGoal(plugin, pet));
        NMSPet nmsPet = plugin.getNmsManager().constructPet(location, pet, createPathfinding());
        pet.setNmsPet(nmsPet);
        // Cleared before the defaults are added, so the goals are built fresh from the map that
        // now holds FOLLOW_OWNER.
        nmsPet.clearPathfinderGoals();
        nmsPet.addDefaultPathfinderGoals();

        LivingEntity entity = nmsPet.getEntity();
        // The visible part of the pet is the helmet on the name tag. The entity itself is hidden.
        entity.setInvisible(true);
        ArmorStand nameTag = world.spawn(location, ArmorStand.class);
        // Restored once both entities exist.
        if (hook != null) hook.setBlockingValue(world, previousBlocking);

        nameTag.setVisible(false);
        // No gravity, so the stand moves only with the per-tick teleport below.
        nameTag.setGravity(false);
        nameTag.setCustomNameVisible(true);
        nameTag.getEquipment().setHelmet(pet.getType().getAppearance().createItem(plugin));
        pet.setNameTag(nameTag);
        pet.setEntityId(entity.getUniqueId());
        pet.setNameTagId(nameTag.getUniqueId());

        // Metadata marks the entities for this server run; the cleanup key survives restarts, so
        // leftovers can be removed when their chunk loads again.
        String id = pet.getUniqueId().toString();
        entity.setMetadata("FloatingPets_Pet", new FixedMetadataValue(plugin, id));
        nameTag.setMetadata("FloatingPets_NameTag", new FixedMetadataValue(plugin, id));
        entity.getPersistentDataContainer().set(plugin.getCleanupKey(), PersistentDataType.STRING, id);
        nameTag.getPersistentDataContainer().set(plugin.getCleanupKey(), PersistentDataType.STRING, id);

        List<BukkitRunnable> tasks = new ArrayList<>();
        // Registered before the features are applied, so isPetSpawned is already true while they
        // apply. The list is filled further down.
        spawnedPets.put(pet, tasks);

        for (PetFeature feature : pet.getMergedFeatures().values()) {
            if (feature.isDisabled()) continue;
            if (feature.requiresActivation()) {
                // With activation on spawn off, these features are neither switched on nor
                // applied.
                if (!settings.isActivateFeaturesOnSpawn()) continue;
                feature.setActivated(true);
            }
            feature.apply(pet, plugin);
        }

        // After the features, so a raised maximum health is already in place. A new pet, or one
        // whose health ran out, starts at full health.
        double maxHealth = entity.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
        // For example, with a maximum of 20: a stored 30 gives 20, a stored 12 gives 12, and 0
        // gives 20.
        entity.setHealth(pet.getLastHealth() > 0 ? Math.min(pet.getLastHealth(), maxHealth) : maxHealth);
        nameTag.setCustomName(plugin.getTextFormatter().formatPetDisplayName(pet, true));

        // The still animation waits its delay from the spawn on.
        pet.setLastMove(System.currentTimeMillis());
        pet.setStill(false);
        if (plugin.getTypedConfig().getAnimationType() != AnimationType.NONE) {
            PetStillAnimation animation = plugin.getStillAnimationFactory().create(pet, owner);
            pet.setStillAnimation(animation);
            // A delay of 1 and a period of 1, so it runs every tick from the next tick on.
            animation.runTaskTimer(plugin, 1L, 1L);
            tasks.add(animation);
        }
        if (pet.hasParticle()) pet.getParticle().start();

        PetRunnable nameTagTask = new PetRunnable(plugin, pet) {
            @Override
            public void execute() {
                // A name tag worn as a hat rides its owner and stays there.
                if (pet.getNameTag().isInsideVehicle()) return;
                // Runs every tick so that the tag stays on the moving entity.
                plugin.getNmsManager().teleport(pet.getNameTag(), pet.getEntity());
            }
        };
        nameTagTask.runTaskTimer(plugin, 1L, 1L);
        tasks.add(nameTagTask);

        if (hook != null && plugin.getTypedConfig().getDisabledAreas() != null) {
            RegionFeatureTask regionTask = new RegionFeatureTask(plugin, pet);
            // Runs once a second (20 ticks), and only with WorldGuard hooked and disabled areas
            // set.
            regionTask.runTaskTimer(plugin, 20L, 20L);
            tasks.add(regionTask);
        }
    }

    /**
     * Removes the pet's entities and undoes its features, keeping its health for the next spawn.
     * With {@code deactivate} the pet is also made inactive and stored, spawned or not.
     */
    public void despawnPet(Pet pet, boolean deactivate) {
        if (deactivate) {
            pet.setActive(false);
            // Stored even when the pet is not spawned.
            plugin.getStorageManager().updatePet(pet, StorageManager.Action.ACTIVATION);
        }
        List<BukkitRunnable> tasks = spawnedPets.remove(pet);
        // A pet that is not spawned has no tasks or entities to remove.
        if (tasks == null) return;

        tasks.forEach(BukkitRunnable::cancel);
        pet.setStillAnimation(null);
        if (pet.hasParticle()) pet.getParticle().stop();
        for (PetFeature feature : pet.getMergedFeatures().values()) {
            feature.onDisable(pet);
            // Activation is reset, so the next spawn decides it again from the settings.
            if (feature.requiresActivation()) feature.setActivated(false);
        }

        // A pet that died keeps 0, so it comes back with full health.
        if (pet.getEntity() != null) {
            pet.setLastHealth(pet.isAlive() ? pet.getEntity().getHealth() : 0);
            plugin.getStorageManager().updatePet(pet, StorageManager.Action.HEALTH);
        }
        pet.remove();
    }

    public void despawnPets(boolean deactivate) {
        // Iterates over a copy of the keys, since despawnPet removes from the map during the loop.
        new ArrayList<>(spawnedPets.keySet()).forEach(pet -> despawnPet(pet, deactivate));
    }

    public boolean isPetSpawned(Pet pet) {
        return spawnedPets.containsKey(pet);
    }

    /**
     * The spawned pet whose entity or name tag this is, or null.
     */
    public Pet getSpawnedPet(Entity entity) {
        // Searches the spawned pets one by one and compares both the entity and the name tag.
        return spawnedPets.keySet().stream()
                .filter(pet -> MiscUtil.isSameSpawnedEntity(pet.getEntity(), entity)
                        || MiscUtil.isSameSpawnedEntity(pet.getNameTag(), entity))
                .findFirst().orElse(null);
    }

    /**
     * Refills the pet's feature values after an upgrade. While spawned, the features that are
     * re-applied on upgrade are undone with their old values and applied with the new ones;
     * activation state is kept.
     */
    public void reloadFeatures(Pet pet) {
        boolean spawned = isPetSpawned(pet);
        List<PetFeature> reApplied = new ArrayList<>();
        for (PetFeature feature : pet.getMergedFeatures().values()) {
            // A pet that is not spawned only has its values refilled. They take effect on its next
            // spawn.
            if (!spawned || !feature.getType().isReApplyOnUpgrade()) continue;
            // Undone before the reload, while the old values are still loaded.
            feature.onDisable(pet);
            reApplied.add(feature);
        }

        ((DefaultPet) pet).loadFeatures();

        for (PetFeature feature : reApplied) {
            // Skips the same features that spawnPet would skip: disabled ones, and ones that need
            // activation but are off.
            if (feature.isDisabled() || (feature.requiresActivation() && !feature.isActivated())) continue;
            feature.apply(pet, plugin);
        }
    }

    /**
     * Paper's pathfinder when the server has it; otherwise null, for the NMS default.
     */
    private static PaperPathfinding createPathfinding() {
        try {
            // This class exists only on Paper, so ClassNotFoundException means Paper is absent.
            Class.forName("com.destroystokyo.paper.entity.Pathfinder");
            return new PaperPathfinding();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
