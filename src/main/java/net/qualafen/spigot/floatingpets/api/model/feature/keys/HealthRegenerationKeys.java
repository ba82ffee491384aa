/*
 * Its constant name becomes the HEALTH_REGENERATION feature's key, read in lowercase.
 */
package net.qualafen.spigot.floatingpets.api.model.feature.keys;

public enum HealthRegenerationKeys {
    REGENERATION_VALUE
}
