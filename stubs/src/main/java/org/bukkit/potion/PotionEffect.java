// Stand-in for the server host: a potion effect. Not the real API.
package org.bukkit.potion;

/** An effect kind with a duration in ticks and an amplifier (0 = level I). */
public record PotionEffect(PotionEffectType getType, int getDuration, int getAmplifier) {
}
