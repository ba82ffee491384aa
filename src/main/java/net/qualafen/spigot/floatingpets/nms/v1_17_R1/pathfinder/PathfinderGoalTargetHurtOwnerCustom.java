/*
 * Points a pet at the owner's last damager, once per change in the owner's dH value. a stores that
 * damager in target and reports whether dH differs from lastHurtTime and the inherited
 * two-argument a accepts it. c then applies target only when the TARGET_HIT_OWNER setting is on
 * and the entity type is not listed as disabled, wakes the pet and records dH.
 */
package net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder;

import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.AttackKeys;
import net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder.types.TargetPathfinderGoal;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;

import org.bukkit.craftbukkit.v1_17_R1.entity.CraftPlayer;
import org.bukkit.event.entity.EntityTargetEvent;

public class PathfinderGoalTargetHurtOwnerCustom extends TargetPathfinderGoal {
    private final NMSPet pet;
    private final EntityLiving owner;
    private EntityLiving target;
    private int lastHurtTime;
    private final PetFeature attackFeature;

    public PathfinderGoalTargetHurtOwnerCustom(NMSPet pet, PetFeature attackFeature) {
        super(pet, attackFeature);
        this.attackFeature = attackFeature;
        this.pet = pet;
        // The owner's handle is fixed here and kept for the goal's whole life.
        owner = ((CraftPlayer) pet.getPet().getOnlineOwner()).getHandle();
    }

    public boolean a() {
        if (owner == null)
            return false;
        else {
            target = owner.getLastDamager();
            return owner.dH() != lastHurtTime && this.a(target, PathfinderTargetCondition.a);
        }
    }

    @Override
    public void c() {
        boolean hitOwner = attackFeature.getBooleanValue(AttackKeys.TARGET_HIT_OWNER);

        if (target == null || !hitOwner || isTargetDisabled(target)) {
            return;
        }
        pet.getPet().setStill(false);
        e.setGoalTarget(target, EntityTargetEvent.TargetReason.CUSTOM, true);
        if (owner != null) {
            // Remembering this value makes a return false until the owner's dH changes again.
            lastHurtTime = owner.dH();
        }
        super.c();
    }
}
