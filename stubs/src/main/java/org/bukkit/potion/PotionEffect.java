// Stand-in for the server host: potion effect. Not the real API.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType getType, int getDuration, int getAmplifier) {
}
