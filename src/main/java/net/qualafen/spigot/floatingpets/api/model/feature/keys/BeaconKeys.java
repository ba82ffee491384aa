/*
 * Its constant name becomes the BEACON feature's key, read as "effects".
 */
package net.qualafen.spigot.floatingpets.api.model.feature.keys;

public enum BeaconKeys {

    EFFECTS
}
