/*
 * Its constant name becomes the LIGHT feature's key, read as "brightness".
 */
package net.qualafen.spigot.floatingpets.api.model.feature.keys;

public enum LightKeys {
    BRIGHTNESS
}
