// Stand-in for the server host: item kinds (those the project and its resources name, and a few plain ones). Not the real API.
package org.bukkit;

public enum Material {
    AIR, STONE, APPLE, ARROW, BARRIER, BEACON, BONE, BOOK, DAYLIGHT_DETECTOR, DIAMOND_SWORD, ENDER_PEARL, IRON_HELMET,
    IRON_SWORD, MELON_SEEDS, NAME_TAG, PAPER, PLAYER_HEAD, REDSTONE, SADDLE, LIGHT_BLUE_STAINED_GLASS_PANE,
    LIME_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE;

    public boolean isAir() { return this == AIR; }

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
