/*
 * Its constant names become the RIDING feature's value keys, read in lowercase.
 */
package net.qualafen.spigot.floatingpets.api.model.feature.keys;

public enum RidingKeys {
    SPEED, MAX_DURATION, ALLOW_FLIGHT, PLAYER_ROTATION
}
