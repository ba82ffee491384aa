/*
 * Its constant names become the ATTRIBUTE feature's value keys, read in lowercase.
 */
package net.qualafen.spigot.floatingpets.api.model.feature.keys;

public enum AttributeKeys {
    MAX_HEALTH, ATTACK_DAMAGE, ATTACK_SPEED, MOVEMENT_SPEED
}
