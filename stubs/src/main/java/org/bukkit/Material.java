// Stand-in for the server host: Material. Not the real API.
package org.bukkit;

/**
 * Holds only these constants, so getMaterial gives null for other Bukkit material names.
 */
public enum Material {
    AIR, STONE, APPLE, ARROW, BARRIER, BEACON, BLAZE_POWDER, DAYLIGHT_DETECTOR, ENDER_PEARL, GLISTERING_MELON_SLICE,
    GOLDEN_APPLE, IRON_HELMET, IRON_SWORD, MELON_SEEDS, NAME_TAG, NOTE_BLOCK, PLAYER_HEAD, RED_DYE, REDSTONE, SADDLE,
    STONE_SWORD, LIGHT_BLUE_STAINED_GLASS_PANE, LIME_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE;

    public boolean isAir() { return this == AIR; }

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
