/*
 * Wraps the plugin's FileConfiguration and reads values beneath the "settings." prefix, so callers
 * pass short keys such as "shop.enabled". Flags, strings, numbers and lists all go through small
 * helpers that add the prefix. A few named getters combine flags. A player's operator status and
 * permissions choose a numeric limit in getPermissionBasedSetting.
 */
package net.qualafen.spigot.floatingpets.api.misc;

import java.util.List;
import java.util.Locale;

import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Settings {
    public static final String SETTINGS_KEY_PREFIX = "settings.";

    private final FileConfiguration config;

    public Settings(FileConfiguration config) {
        this.config = config;
    }



    public String getStorageType() {
        return getString("storage.type");
    }

    public boolean isShop() {
        return is("shop.enabled");
    }

    public boolean isMultiplePets() {
        return is("multiple_pets.enabled");
    }

    public boolean isCosmeticMode() {
        return is("pet.cosmetic_mode.enabled");
    }

    public String getCurrencySymbol() {
        return getString("currency_symbol");
    }

    public boolean isUpgrades() {
        return is("pet.upgrades.enabled");
    }

    /**
     * The enum constant is lowercased with the root locale. For example, HEALTH_REGENERATION
     * checks settings.pet.features.health_regeneration.enabled.
     */
    public boolean isPetFeatureEnabled(PetFeature.Type type) {
        return is("pet.features." + type.name().toLowerCase(Locale.ROOT) + ".enabled");
    }

    /**
     * The excluded list is read only when the filter flag is on. The match uses List.contains, so
     * it is exact and case-sensitive.
     */
    public boolean isExcludedWorld(String name) {
        if (!is("world_filter.enabled")) {
            return false;
        }

        return getStringList("world_filter.excluded").contains(name);
    }

    public boolean isActivateFeaturesOnSpawn() {
        return is("pet.features.activate_on_spawn");
    }

    /**
     * Cosmetic mode turns health off whatever pet.health.enabled says.
     */
    public boolean isHealth() {
        return !isCosmeticMode() && is("pet.health.enabled");
    }

    public boolean isRiding() {
        return is("pet.features.riding.enabled");
    }

    /**
     * Reads the section settings.<sectionKey>. If the section is missing the result is 0, even for
     * operators. Operators get opValue. Everyone else starts from the section's "default" entry (0
     * if absent). Then it takes the largest value (max true) or the smallest value among keys
     * whose permission floatingpets.<node>.<key> the player holds. For example: default 1, vip 3,
     * mvp 5, and the player holds only the vip node, so max true gives 3 and max false gives 1.
     */
    public long getPermissionBasedSetting(Player player, String sectionKey, String node,
                                          long opValue, boolean max) {
        ConfigurationSection section = config.getConfigurationSection(SETTINGS_KEY_PREFIX + sectionKey);
        if (section == null) {
            return 0L;
        }
        if (player.isOp()) {
            return opValue;
        }
        long limit = 0L;
        if (section.contains("default")) {
            limit = section.getLong("default");
        }
        // The "default" key is part of getKeys too, so it is also checked as a permission node.
        for (String key : section.getKeys(false)) {
            if (player.hasPermission("floatingpets." + node + "." + key)) {
                long val = section.getLong(key);
                if (max) {
                    if (val > limit) {
                        limit = val;
                    }
                } else if (val < limit) {
                    limit = val;
                }
            }
        }
        return limit;
    }

    /**
     * A missing key reads as false, because FileConfiguration.getBoolean falls back to false.
     */
    public boolean is(String key) {
        return config.getBoolean(SETTINGS_KEY_PREFIX + key);
    }

    /**
     * Unlike the other helpers, this checks the key as given, without the settings. prefix.
     */
    public boolean contains(String key) {
        return config.contains(key);
    }

    public String getString(String key) {
        return config.getString(SETTINGS_KEY_PREFIX + key);
    }

    public List<String> getStringList(String key) {
        return config.getStringList(SETTINGS_KEY_PREFIX + key);
    }

    public double getDouble(String key) {
        return config.getDouble(SETTINGS_KEY_PREFIX + key);
    }

    public int getInt(String key) {
        return config.getInt(SETTINGS_KEY_PREFIX + key);
    }
}
