/*
 * Cat-based server entity that carries one pet and maps its goals and Bukkit-facing queries onto
 * the vanilla mob. After spawning, construct must bind the pet and pathfinding before
 * addDefaultPathfinderGoals runs, because that method reads the pet's follow-owner goal.
 * clearPathfinderGoals empties both goal selectors by reflection, so the default and attack goals
 * added afterwards are the only ones left. Removal is gated by readyToDie, which only removePet
 * sets.
 */
package net.qualafen.spigot.floatingpets.nms.v1_17_R1;

import java.util.EnumMap;
import java.util.Set;

import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.nms.BukkitPathfinderGoal;
import net.qualafen.spigot.floatingpets.api.nms.PetPathfinding;
import net.qualafen.spigot.floatingpets.api.util.ReflectionUtil;
import net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder.PathfinderGoalFollowOwner;
import net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder.PathfinderGoalOwnerHurtTargetCustom;
import net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder.PathfinderGoalTargetHurtOwnerCustom;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.goal.PathfinderGoalFloat;
import net.minecraft.world.entity.ai.goal.PathfinderGoalLeapAtTarget;
import net.minecraft.world.entity.ai.goal.PathfinderGoalLookAtPlayer;
import net.minecraft.world.entity.ai.goal.PathfinderGoalMeleeAttack;
import net.minecraft.world.entity.ai.goal.PathfinderGoalRandomLookaround;
import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.goal.target.PathfinderGoalHurtByTarget;
import net.minecraft.world.entity.animal.EntityCat;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.level.World;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityTargetEvent;

public class FloatingPet_v1_17_R1 extends EntityCat implements NMSPet {
    private Pet pet;
    /**
     * Set only by removePet; while it is false, the a(RemovalReason) override drops every removal
     * request.
     */
    private boolean readyToDie;
    private PetPathfinding pathfinding;

    public FloatingPet_v1_17_R1(World world) {
        super(EntityTypes.j, world);
    }

    @Override
    public void construct(Pet pet, PetPathfinding pathfinder) {
        this.pet = pet;
        this.pathfinding = pathfinder;

        this.setSilent(true);
        this.G = 1.0F; // Set step height 1, can gradually travel upward
    }

    @Override
    public void clearPathfinderGoals() {
        // Reads private fields named "d" and "c" on both selectors through reflection; they must
        // hold a Set and an EnumMap respectively, or the casts throw.
        Set goals = (Set) ReflectionUtil.getPrivateField("d", this.bP, PathfinderGoalSelector.class);
        Set targetGoals = (Set) ReflectionUtil.getPrivateField("d", this.bQ, PathfinderGoalSelector.class);

        EnumMap runningGoals = (EnumMap) ReflectionUtil.getPrivateField("c", this.bP, PathfinderGoalSelector.class);
        EnumMap runningTargetGoals = (EnumMap) ReflectionUtil.getPrivateField("c", this.bQ, PathfinderGoalSelector.class);

        // Clearing both collections of each selector leaves nothing from before the reset for the
        // goals added next.
        goals.clear();
        runningGoals.clear();
        targetGoals.clear();
        runningTargetGoals.clear();
    }

    @Override
    public void addAttackFeature(PetFeature attackFeature) {
        // Five goals go on the same selector as the default goals, with first arguments 0, 1, 2, 2
        // and 2; the last two also receive the attack feature.
        this.bP.a(0, new PathfinderGoalLeapAtTarget(this, 0.4F));
        this.bP.a(1, new PathfinderGoalMeleeAttack(this, 1d, true));
        this.bP.a(2, new PathfinderGoalHurtByTarget(this));

        this.bP.a(2, new PathfinderGoalOwnerHurtTargetCustom(this, attackFeature));
        this.bP.a(2, new PathfinderGoalTargetHurtOwnerCustom(this, attackFeature));
    }

    @Override
    public void addDefaultPathfinderGoals() {
        this.bP.a(0, new PathfinderGoalFloat(this));
        // Reads this.pet, so construct must have run first or this throws a NullPointerException.
        this.bP.a(8, new PathfinderGoalFollowOwner(this.pet.getPathfinderGoals().get(BukkitPathfinderGoal.Type.FOLLOW_OWNER), this, 1.2f));
        this.bP.a(8, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0F));
        this.bP.a(8, new PathfinderGoalRandomLookaround(this));
    }

    @Override
    public void setHealth(float health) {
        // die() is called only at -5 or lower instead of storing the value; for example -5 dies,
        // while -4.5 is passed on to the superclass.
        if (health <= -5) {
            this.die();
        } else {
            super.setHealth(health);
        }
    }

    @Override
    public void a(Entity.RemovalReason removalReason) {
        // Without the flag the call is swallowed, so removal reaches the superclass only after
        // removePet has set readyToDie.
        if (this.readyToDie) {
            super.a(removalReason);
        }
    }

    public EntityTypes<?> getEntityType() {
        return EntityTypes.j;
    }

    @Override
    public LivingEntity getEntity() {
        return (LivingEntity) this.getBukkitEntity();
    }

    @Override
    public Pet getPet() {
        return this.pet;
    }

    @Override
    public org.bukkit.entity.Entity getTarget() {
        // Returns the Bukkit wrapper of the current goal target, or null when none is set.
        return this.getGoalTarget() != null ? this.getGoalTarget().getBukkitEntity() : null;
    }

    @Override
    public boolean hasTarget() {
        return this.getTarget() != null;
    }

    @Override
    public boolean hasTarget(org.bukkit.entity.Entity entity) {
        // Compares the Bukkit wrappers with equals; the result is false whenever no target exists.
        return this.hasTarget() && this.getTarget().equals(entity);
    }

    @Override
    public void removeTarget() {
        this.setGoalTarget(null, EntityTargetEvent.TargetReason.CUSTOM, false);
    }

    @Override
    public void removePet() {
        // Sets the flag first so that the a(RemovalReason) override forwards any removal that
        // follows.
        this.readyToDie = true;
        this.die();
    }

    @Override
    public PetPathfinding getPathfinder() {
        return this.pathfinding;
    }
}
