package net.qualafen.spigot.floatingpets.api.util;

import java.util.Locale;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Turns config text into game objects.
 */
public final class SerializationUtil {

    /**
     * Duration used when the text gives none: 10 seconds.
     */
    private static final int DEFAULT_DURATION_TICKS = 200;

    private SerializationUtil() {
    }

    /**
     * Reads "TYPE[:AMPLIFIER[:DURATION]]", e.g. "SPEED:1:200" is Speed II for 200 ticks. The
     * amplifier defaults to 0 (level I); an unknown type name throws IllegalArgumentException.
     */
    public static PotionEffect deserializePotionEffect(String text) {
        String[] parts = text.split(":");
        // Trimmed and upper-cased, so " speed " matches the same type as "SPEED".
        PotionEffectType type = PotionEffectType.getByName(parts[0].trim().toUpperCase(Locale.ROOT));
        if (type == null) throw new IllegalArgumentException("Unknown potion effect: " + text);

        // A part that is not a number throws NumberFormatException. Parts after the third are
        // ignored.
        int amplifier = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
        int duration = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : DEFAULT_DURATION_TICKS;
        return new PotionEffect(type, duration, amplifier);
    }
}
