/*
 * Declares a live pet on top of the stored PetData fields and FeatureHolder lookup. It adds
 * handles to the spawned entity, its armor-stand name tag and its NMSPet counterpart, plus riding
 * with an expiration, still tracking with a last-move time, pathfinder goals by type and
 * per-feature upgrades.
 */
package net.qualafen.spigot.floatingpets.api.model.pet;

import java.util.Map;

import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.qualafen.spigot.floatingpets.api.model.feature.FeatureHolder;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetStillAnimation;
import net.qualafen.spigot.floatingpets.api.nms.BukkitPathfinderGoal;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public interface Pet extends PetData, FeatureHolder {

    NMSPet getNmsPet();

    void setNmsPet(NMSPet pet);

    LivingEntity getEntity();

    Player getOnlineOwner();

    void remove();

    ArmorStand getNameTag();

    void setNameTag(ArmorStand entity);

    boolean isAlive();

    boolean hasPassenger(Entity entity);

    boolean hasFeatureActive(PetFeature.Type type);

    void ride();

    void stopRiding();

    boolean isRiding(Entity entity);

    /**
     * PetStillAnimation.run only calls animate while isStill returns true, so this flag gates the
     * idle animation.
     */
    void setStill(boolean flag);

    boolean isStill();

    long getLastMove();

    void setLastMove(long millis);

    void setPetFeatureDisabled(PetFeature.Type type, boolean flag);

    PetStillAnimation getStillAnimation();

    void setStillAnimation(PetStillAnimation animation);

    /**
     * Keyed by BukkitPathfinderGoal.Type, whose only constant is FOLLOW_OWNER.
     */
    Map<BukkitPathfinderGoal.Type, BukkitPathfinderGoal> getPathfinderGoals();

    void setPathfinderGoals(Map<BukkitPathfinderGoal.Type, BukkitPathfinderGoal> goals);

    void callOffTargets();

    long getRideExpiration();

    void setRideExpiration(long expiration);

    void endRide();

    /**
     * Nested by feature type, then by a String key to an Integer.
     */
    Map<PetFeature.Type, Map<String, Integer>> getUpgrades();
}
