/*
 * Base for target-choosing goals of a pet whose NMSPet must also be an EntityCat, since the
 * constructor casts it. isTargetDisabled reads the attack feature's DISABLED_TARGETS list, ignores
 * entries that are not Strings and upper-cases each String before comparing it with the Bukkit
 * entity type name, so "zombie" blocks an entity of type ZOMBIE.
 */
package net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder.types;

import java.util.List;

import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.AttackKeys;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.target.PathfinderGoalTarget;
import net.minecraft.world.entity.animal.EntityCat;

public abstract class TargetPathfinderGoal extends PathfinderGoalTarget {

    protected final NMSPet pet;
    private final PetFeature attackFeature;

    public TargetPathfinderGoal(NMSPet pet, PetFeature attackFeature) {
        super((EntityCat) pet, false);
        this.pet = pet;
        this.attackFeature = attackFeature;
    }

    public boolean isTargetDisabled(Entity entity) {
        List<?> values = (List) attackFeature.getValue(AttackKeys.DISABLED_TARGETS);
        return values.stream().anyMatch(s -> (s instanceof String) && ((String) s).toUpperCase().equals(entity.getBukkitEntity().getType().name()));
    }
}
