// Stand-in for the server host: Attribute. Not the real API.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH, GENERIC_ATTACK_DAMAGE, GENERIC_ATTACK_SPEED, GENERIC_MOVEMENT_SPEED, GENERIC_ARMOR
}
