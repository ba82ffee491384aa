// Stand-in for the server host: EntityType. Not the real API.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND, CAT, CHICKEN, COW, PIG, PLAYER, SHEEP, SKELETON, SPIDER, WOLF, ZOMBIE, UNKNOWN
}
