// Stand-in for the server host: kinds of potion effects. Not the real API.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

/** The effect kinds of the game, found by name. */
public final class PotionEffectType {

    private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();

    static {
        for (String name : ("SPEED SLOW FAST_DIGGING SLOW_DIGGING INCREASE_DAMAGE HEAL HARM JUMP CONFUSION REGENERATION"
                + " DAMAGE_RESISTANCE FIRE_RESISTANCE WATER_BREATHING INVISIBILITY BLINDNESS NIGHT_VISION HUNGER WEAKNESS"
                + " POISON WITHER HEALTH_BOOST ABSORPTION SATURATION GLOWING LEVITATION LUCK UNLUCK SLOW_FALLING"
                + " CONDUIT_POWER DOLPHINS_GRACE BAD_OMEN HERO_OF_THE_VILLAGE").split(" "))
            BY_NAME.put(name, new PotionEffectType(name));
    }

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    /** The type with this upper-case name, or null. */
    public static PotionEffectType getByName(String name) { return BY_NAME.get(name); }
}
