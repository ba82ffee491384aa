/*
 * Points a pet at whatever its owner's dI returns, once per change in the owner's dc value. a
 * stores that candidate in target and reports whether dc differs from lastHurtTime and the
 * inherited two-argument a accepts it. c then applies target only when the OWNER_HIT_TARGET
 * setting is on and the entity type is not listed as disabled, wakes the pet and records dc.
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

public class PathfinderGoalOwnerHurtTargetCustom extends TargetPathfinderGoal {
    private final NMSPet pet;
    private final EntityLiving owner;
    private EntityLiving target;
    private int lastHurtTime;
    private final PetFeature attackFeature;

    public PathfinderGoalOwnerHurtTargetCustom(NMSPet pet, PetFeature attackFeature) {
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
            target = owner.dI();
            return owner.dc() != lastHurtTime && this.a(target, PathfinderTargetCondition.a);
        }
    }

    @Override
    public void c() {
        boolean ownerHit = attackFeature.getBooleanValue(AttackKeys.OWNER_HIT_TARGET);

        if (!ownerHit || target == null || e == null || isTargetDisabled(target)) {
            return;
        }
        pet.getPet().setStill(false);
        e.setGoalTarget(target, EntityTargetEvent.TargetReason.CUSTOM, true);
        if (owner != null) {
            // Remembering this value makes a return false until the owner's dc changes again.
            lastHurtTime = owner.dc();
        }
        super.c();
    }
}
