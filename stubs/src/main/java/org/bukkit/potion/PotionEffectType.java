// Stand-in for the server host: effect kinds. Not the real API.
package org.bukkit.potion;

import java.util.Set;

/**
 * Lookup is case-sensitive, unlike Bukkit's getByName.
 */
public record PotionEffectType(String getName) {

    private static final Set<String> NAMES = Set.of(("SPEED SLOW FAST_DIGGING SLOW_DIGGING INCREASE_DAMAGE HEAL HARM JUMP"
            + " CONFUSION REGENERATION DAMAGE_RESISTANCE FIRE_RESISTANCE WATER_BREATHING INVISIBILITY BLINDNESS NIGHT_VISION"
            + " HUNGER WEAKNESS POISON WITHER HEALTH_BOOST ABSORPTION SATURATION GLOWING LEVITATION LUCK UNLUCK SLOW_FALLING"
            + " CONDUIT_POWER DOLPHINS_GRACE BAD_OMEN HERO_OF_THE_VILLAGE").split(" "));

    // The type of an upper-case name, or null.
    public static PotionEffectType getByName(String name) { return NAMES.contains(name) ? new PotionEffectType(name) : null; }
}
