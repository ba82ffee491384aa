/*
 * Holds one pet's stored state (owner, name, active flag, particle, last health, upgrade levels)
 * and, while spawned, its entity handles, movement times and ride bookkeeping. Features are built
 * per pet from the type's merged features plus the upgrade levels and stay in an EnumMap, so each
 * feature object lives as long as this pet object. Riding goes through the name tag: ride seats
 * the owner on it, isRiding checks its passengers, and endRide ejects them, deactivates the riding
 * feature and clears the expiration.
 */
package net.qualafen.spigot.floatingpets.model.pet;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.PetType;
import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetParticle;
import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetStillAnimation;
import net.qualafen.spigot.floatingpets.api.nms.BukkitPathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/**
 * A stored pet with its own feature instances. The entity fields are only set while the pet is
 * spawned, by the pet manager.
 */
public class DefaultPet implements Pet {

    private final FloatingPets plugin;
    private final PetType type;
    /**
     * Feature type, then value key, to upgrade level (1 = not upgraded).
     */
    private final Map<PetFeature.Type, Map<String, Integer>> upgrades;
    /**
     * One instance per feature type, made by the plugin's feature factory; EnumMap iterates in the
     * enum's declaration order.
     */
    private final Map<PetFeature.Type, PetFeature> features = new EnumMap<>(PetFeature.Type.class);

    private UUID uniqueId;
    private UUID owner;
    private String name;
    private boolean active;
    private PetParticle particle;
    private double lastHealth;
    /**
     * Entity and name tag ids are only set through their setters here.
     */
    private UUID entityId;
    private UUID nameTagId;

    private NMSPet nmsPet;
    private ArmorStand nameTag;
    private boolean still;
    /**
     * Milliseconds from System.currentTimeMillis, e.g. set every tick while the pet is ridden.
     */
    private long lastMove;
    /**
     * Time in milliseconds at which the ride ends; 0 after endRide.
     */
    private long rideExpiration;
    private PetStillAnimation stillAnimation;
    /**
     * Starts empty and is replaced as a whole by setPathfinderGoals.
     */
    private Map<BukkitPathfinderGoal.Type, BukkitPathfinderGoal> pathfinderGoals = new EnumMap<>(BukkitPathfinderGoal.Type.class);

    public DefaultPet(FloatingPets plugin, UUID uniqueId, PetType type, UUID owner, String name,
                      Map<PetFeature.Type, Map<String, Integer>> upgrades) {
        this.plugin = plugin;
        this.uniqueId = uniqueId;
        this.type = type;
        this.owner = owner;
        this.name = name;
        // The map is kept as given, not copied, so getUpgrades and loadFeatures see the same map
        // the caller passed in.
        this.upgrades = upgrades;
        // Features are built at construction, so the plugin's feature factory, settings and
        // feature manager must already be available.
        loadFeatures();
    }

    /**
     * Creates this pet's feature instances on first use and (re)fills their values: the type's
     * merged feature values, then the values of the upgrade levels on top when upgrades are on.
     * Existing instances are kept, so activation state and references held by goals survive.
     */
    public void loadFeatures() {
        type.getMergedFeatures().forEach((featureType, typeFeature) -> {
            PetFeature feature = features.computeIfAbsent(featureType, plugin.getFeatureFactory()::create);
            feature.putAll(typeFeature.getValues());

            Map<String, Integer> levels = upgrades.get(featureType);
            // With upgrades switched off only the type's values apply, but the levels stay in
            // upgrades and are still written by storage.
            if (levels != null && plugin.getSettings().isUpgrades())
                feature.putAll(plugin.getFeatureManager().getFeatureValuesFromUpgrade(featureType, levels));
        });
    }

    @Override
    public Map<PetFeature.Type, PetFeature> getMergedFeatures() {
        // Returns the live map, so callers see and can change this pet's own feature instances.
        return features;
    }

    @Override
    public PetFeature getFeature(PetFeature.Type type) {
        return features.get(type);
    }

    @Override
    public boolean hasFeature(PetFeature.Type type) {
        return features.get(type) != null;
    }

    @Override
    public boolean hasFeatureActive(PetFeature.Type type) {
        PetFeature feature = features.get(type);
        // A riding feature after endRide gives false here, as does any feature switched off
        // through setPetFeatureDisabled.
        return feature != null && feature.isActivated() && !feature.isDisabled();
    }

    /**
     * Switches a feature off (e.g. inside a WorldGuard region) or back on. While spawned, the
     * feature is undone or applied again; one that needs activation is only re-applied if active.
     */
    @Override
    public void setPetFeatureDisabled(PetFeature.Type type, boolean flag) {
        PetFeature feature = features.get(type);
        // Repeated calls with the same flag change nothing, so periodic callers do not re-apply.
        if (feature == null || feature.isDisabled() == flag) return;
        feature.setDisabled(flag);

        // While not spawned only the flag is stored; nothing is applied or undone.
        if (!plugin.getPetManager().isPetSpawned(this)) return;
        if (flag) {
            feature.onDisable(this);
        } else if (!feature.requiresActivation() || feature.isActivated()) {
            feature.apply(this, plugin);
        }
    }

    @Override
    public NMSPet getNmsPet() {
        return nmsPet;
    }

    @Override
    public void setNmsPet(NMSPet nmsPet) {
        this.nmsPet = nmsPet;
    }

    @Override
    public LivingEntity getEntity() {
        // Null whenever no NMS pet is set, such as before spawning and after remove.
        return nmsPet == null ? null : nmsPet.getEntity();
    }

    @Override
    public Player getOnlineOwner() {
        // Bukkit returns null when the owner is offline, so callers must check.
        return Bukkit.getPlayer(owner);
    }

    /**
     * Removes the name tag and the pet entity from the world.
     */
    @Override
    public void remove() {
        if (nameTag != null) nameTag.remove();
        if (nmsPet != null) nmsPet.removePet();
        this.nameTag = null;
        // Cleared so that getEntity gives null and isAlive false afterwards.
        this.nmsPet = null;
    }

    @Override
    public ArmorStand getNameTag() {
        return nameTag;
    }

    @Override
    public void setNameTag(ArmorStand nameTag) {
        this.nameTag = nameTag;
    }

    @Override
    public boolean isAlive() {
        LivingEntity entity = getEntity();
        // isValid is false once the entity is removed or unloaded.
        return entity != null && entity.isValid() && !entity.isDead();
    }

    @Override
    public boolean hasPassenger(Entity entity) {
        // Passengers sit on the name tag, not on the pet entity.
        return nameTag != null && nameTag.getPassengers().contains(entity);
    }

    /**
     * Seats the online owner on the name tag, which follows the pet.
     */
    @Override
    public void ride() {
        Player player = getOnlineOwner();
        // Does nothing when the owner is offline or no name tag is spawned.
        if (player != null && nameTag != null) nameTag.addPassenger(player);
    }

    @Override
    public void stopRiding() {
        if (nameTag != null) nameTag.eject();
    }

    @Override
    public boolean isRiding(Entity entity) {
        return hasPassenger(entity);
    }

    @Override
    public void endRide() {
        stopRiding();
        PetFeature riding = features.get(PetFeature.Type.RIDING);
        // Deactivating makes hasFeatureActive(RIDING) false, so the ride is not resumed until the
        // feature is activated again.
        if (riding != null) riding.setActivated(false);
        this.rideExpiration = 0;
    }

    @Override
    public void callOffTargets() {
        // Only a spawned pet has a target to drop.
        if (nmsPet != null) nmsPet.removeTarget();
    }

    @Override
    public void setStill(boolean still) {
        this.still = still;
    }

    @Override
    public boolean isStill() {
        return still;
    }

    @Override
    public long getLastMove() {
        return lastMove;
    }

    @Override
    public void setLastMove(long millis) {
        this.lastMove = millis;
    }

    @Override
    public PetStillAnimation getStillAnimation() {
        return stillAnimation;
    }

    @Override
    public void setStillAnimation(PetStillAnimation stillAnimation) {
        this.stillAnimation = stillAnimation;
    }

    @Override
    public Map<BukkitPathfinderGoal.Type, BukkitPathfinderGoal> getPathfinderGoals() {
        return pathfinderGoals;
    }

    @Override
    public void setPathfinderGoals(Map<BukkitPathfinderGoal.Type, BukkitPathfinderGoal> pathfinderGoals) {
        this.pathfinderGoals = pathfinderGoals;
    }

    @Override
    public long getRideExpiration() {
        return rideExpiration;
    }

    @Override
    public void setRideExpiration(long rideExpiration) {
        this.rideExpiration = rideExpiration;
    }

    @Override
    public Map<PetFeature.Type, Map<String, Integer>> getUpgrades() {
        return upgrades;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public void setUniqueId(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public PetType getType() {
        return type;
    }

    @Override
    public UUID getOwner() {
        return owner;
    }

    @Override
    public void setOwner(UUID owner) {
        this.owner = owner;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public UUID getEntityId() {
        return entityId;
    }

    @Override
    public void setEntityId(UUID entityId) {
        this.entityId = entityId;
    }

    @Override
    public UUID getNameTagId() {
        return nameTagId;
    }

    @Override
    public void setNameTagId(UUID nameTagId) {
        this.nameTagId = nameTagId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean hasParticle() {
        return particle != null;
    }

    @Override
    public PetParticle getParticle() {
        return particle;
    }

    /**
     * Binds the particle to this pet; starting and stopping it is up to the caller.
     */
    @Override
    public void setParticle(PetParticle particle) {
        this.particle = particle;
        // Gives the particle its back reference to this pet; null just clears the field.
        if (particle != null) particle.setPet(this);
    }

    @Override
    public double getLastHealth() {
        return lastHealth;
    }

    @Override
    public void setLastHealth(double lastHealth) {
        this.lastHealth = lastHealth;
    }
}
