/*
 * Lists pathfinder goal kinds; FOLLOW_OWNER is its only constant.
 */
package net.qualafen.spigot.floatingpets.api.model.pet.pathfinding;

public enum BukkitPathfinderGoalType {
    FOLLOW_OWNER
}
