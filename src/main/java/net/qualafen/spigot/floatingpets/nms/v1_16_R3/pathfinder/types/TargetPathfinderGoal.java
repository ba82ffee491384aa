/*
 * Target goal base for pets, built on a cat entity, that lets subclasses skip targets whose entity
 * type appears in a configured array of type names.
 */
package net.qualafen.spigot.floatingpets.nms.v1_16_R3.pathfinder.types;

import java.util.Arrays;

import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.minecraft.server.v1_16_R3.Entity;
import net.minecraft.server.v1_16_R3.EntityCat;
import net.minecraft.server.v1_16_R3.PathfinderGoalTarget;

public abstract class TargetPathfinderGoal extends PathfinderGoalTarget {
    protected final NMSPet pet;
    private final String[] disabledTargets;

    public TargetPathfinderGoal(NMSPet pet, String[] disabledTargets) {
        super((EntityCat) pet, false);
        this.pet = pet;
        this.disabledTargets = disabledTargets;
    }

    /**
     * Only the configured side is upper-cased before an exact match against the Bukkit type name,
     * so "zombie" matches ZOMBIE.
     */
    public boolean isTargetDisabled(Entity entity) {
        return Arrays.stream(this.disabledTargets)
                .anyMatch(s -> s.toUpperCase().equals(entity.getBukkitEntity().getType().name()));
    }
}
