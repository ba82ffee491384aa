package net.qualafen.spigot.floatingpets.manager.category;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.upgrade.PetUpgrade;
import net.qualafen.spigot.floatingpets.api.model.pet.upgrade.PetUpgradeType;
import net.qualafen.spigot.floatingpets.api.model.pet.upgrade.PetUpgradeValue;
import net.qualafen.spigot.floatingpets.model.feature.HealthRegenerationFeature;
import net.qualafen.spigot.floatingpets.model.feature.LightFeature;
import net.qualafen.spigot.floatingpets.model.feature.RidingFeature;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

/**
 * Handles pet feature upgrades.
 * This class also is responsible for loading applied pet upgrades
 * to pet features and returning feature values back as an object
 */
public class FeatureManager {

    /**
     * Instance of the plugin
     */
    private final FloatingPets plugin;

    /**
     * All the loaded upgrades
     */
    private final Map<PetFeature.Type, PetUpgradeType> upgrades = new LinkedHashMap<>();

    public FeatureManager(FloatingPets plugin) {
        this.plugin = plugin;
        // Upgrades are read from the plugin config during construction, so that config must
        // already be loaded.
        loadUpgrades();
    }

    /**
     * Loads upgrades from the config file
     */
    public void loadUpgrades() {
        ConfigurationSection upgradeSection = plugin.getConfig().getConfigurationSection("settings.pet.upgrades.types");
        if(upgradeSection == null) {
            plugin.getLogger().log(Level.WARNING, "upgrades section not present");
            return;
        }

        for (String featureType : upgradeSection.getKeys(false)) {
            // Config keys match enum names without regard to case; Locale.ROOT keeps uppercasing
            // independent of the server locale. An unknown name makes valueOf throw.
            PetFeature.Type type = PetFeature.Type.valueOf(featureType.toUpperCase(Locale.ROOT));
            ConfigurationSection typeSection = upgradeSection.getConfigurationSection(featureType);
            if(typeSection == null) continue;

            // Disabled types are left out of upgrades, so getUpgradeValue returns null for them.
            if(!typeSection.getBoolean("enabled")) continue;
            String name = typeSection.getString("display.name");
            // A missing display.type throws here. An unknown material name gives null.
            Material displayMaterial = Material.getMaterial(Objects.requireNonNull(typeSection.getString("display.type")));

            ConfigurationSection valueSection = typeSection.getConfigurationSection("values");
            if(valueSection == null) {
                plugin.getLogger().log(Level.WARNING, "value section not present for " + featureType);
                continue;
            }

            Map<String, PetUpgradeValue> typeUpgrades = new HashMap<>();
            for (String valueType : valueSection.getKeys(false)) {
                ConfigurationSection dataSection = valueSection.getConfigurationSection(valueType);
                if(dataSection == null || !dataSection.getBoolean("enabled")) {
                    continue;
                }

                // The value key is matched to the type's keys ignoring case, and it is stored
                // under the type's own spelling.
                for (String key : type.getKeys()) {
                    if(key.equalsIgnoreCase(valueType)) {
                        ConfigurationSection levelsSection = dataSection.getConfigurationSection("levels");
                        if(levelsSection == null) {
                            plugin.getLogger().log(Level.WARNING, "levels section not present for " + valueType);
                            break;
                        }

                        Set<String> levels = levelsSection.getKeys(false);
                        // Level keys must run 1..n without gaps. For example, with keys 1 and 3
                        // the array has length 2, and level 3 would write to index 2, which is out
                        // of bounds. Skipped levels leave null slots.
                        PetUpgrade[] valueUpgrades = new PetUpgrade[levels.size()];
                        for (String levelStr : levels) {
                            // A level key that is not an integer throws NumberFormatException.
                            int level = Integer.parseInt(levelStr);
                            // levels are 1-based
                            if(level < 1) continue;

                            ConfigurationSection levelSection = levelsSection.getConfigurationSection(levelStr);
                            if(levelSection == null) continue;

                            if(!levelSection.contains("value")) {
                                plugin.getLogger().log(Level.WARNING, "Value is not specified for pet upgrade "
                                        + getFriendlyLevelName(type, valueType, level));
                                continue;
                            }

                            Object value = levelSection.get("value");
                            boolean hasCost = levelSection.contains("cost");
                            // Level 1 may leave out its cost, which then defaults to 0. Any higher
                            // level without a cost is skipped.
                            if(level != 1 && !levelSection.contains("cost")) {
                                plugin.getLogger().log(Level.WARNING, "Cost is not specified for pet upgrade "
                                        + getFriendlyLevelName(type, valueType, level));
                                continue;
                            }

                            // Level n is stored at index n - 1.
                            valueUpgrades[level - 1] = new PetUpgrade(value, hasCost ? levelSection.getDouble("cost") : 0D);
                        }

                        String valueName = valueSection.getString(valueType + ".display.name");
                        Material valueDisplayMaterial = Material.getMaterial(Objects.requireNonNull(valueSection.getString(valueType + ".display.type")));
                        typeUpgrades.put(key, new PetUpgradeValue(valueUpgrades, valueName, valueDisplayMaterial));
                        // Each config value key matches at most one type key.
                        break;
                    }
                }
            }

            // A type with no enabled values is still registered, with an empty value map.
            upgrades.put(type, new PetUpgradeType(type, typeUpgrades, name, displayMaterial));
        }
    }

    /**
     * Gets all upgrades
     *
     * @return the upgrades map
     */
    public Map<PetFeature.Type, PetUpgradeType> getUpgrades() {
        // The live map is returned, so callers' changes show up here.
        return upgrades;
    }

    /**
     * Get the parsed upgrade value from a type and value
     *
     * @param type The feature type
     * @param valueKey The feature value key
     * @param level The feature level
     *
     * @return Parsed value
     */
    public Object getUpgradeValue(PetFeature.Type type, String valueKey, int level) {
        PetUpgradeType petUpgradeType = upgrades.get(type);
        if(petUpgradeType == null) return null;

        PetUpgrade[] upgrades = petUpgradeType.getUpgrades(valueKey);
        if(upgrades.length == 0) return null;

        // The level must lie within 1..length, and that slot must have been filled when loading.
        Object value = upgrades[level - 1].getValue();
        // The raw config object is converted by the feature type.
        return type.parse(valueKey, value);
    }

    /**
     * Get a map of values from an upgrade map
     *
     * @param type The feature type
     * @param upgrade The upgrade map
     *
     * @return A map of key and value
     */
    public Map<String, Object> getFeatureValuesFromUpgrade(PetFeature.Type type, Map<String, Integer> upgrade) {
        Map<String, Object> values = new HashMap<>();

        for (Map.Entry<String, Integer> levelInfo : upgrade.entrySet()) {
            Object upgradeValue = getUpgradeValue(type, levelInfo.getKey(), levelInfo.getValue());
            // Keys with no upgrade data are left out, so the result can have fewer entries than
            // the input.
            if(upgradeValue == null) continue;
            values.put(levelInfo.getKey(), upgradeValue);
        }

        return values;
    }

    /**
     * Get feature values from an upgrade map
     *
     * @param upgrades The upgrade map (Type, (Value, Level))
     *
     * @return A nested map of type and multiple key/value pairs
     */
    public Map<PetFeature.Type, Map<String, Object>> getFeatureValuesFromUpgrades(Map<PetFeature.Type, Map<String, Integer>> upgrades) {
        Map<PetFeature.Type, Map<String, Object>> featureValues = new HashMap<>();
        for (Map.Entry<PetFeature.Type, Map<String, Integer>> entry : upgrades.entrySet()) {
            PetFeature.Type type = entry.getKey();
            featureValues.put(type, getFeatureValuesFromUpgrade(type, entry.getValue()));
        }

        return featureValues;
    }

    /**
     * Construct a friendly name from values
     *
     * @param featureType The feature type
     * @param valueKey The value key
     * @param level The level
     *
     * @return A formated level name
     */
    private String getFriendlyLevelName(PetFeature.Type featureType, String valueKey, int level) {
        return featureType.name() + " > " + valueKey + " level " + level;
    }

    /**
     * Loads pet features located in a group or category
     *
     * @param holderSection The group or category section from categories.yml
     * @param map The features to build on
     *
     * @return The given map with the loaded pet features, or a new empty map if no features section exists
     */
    public Map<PetFeature.Type, PetFeature> loadFeatures(ConfigurationSection holderSection, Map<PetFeature.Type, PetFeature> map) {
        ConfigurationSection featureSection = holderSection.getConfigurationSection("features");
        // Returns a new empty map rather than the given one, so the inherited features are not
        // returned.
        if(featureSection == null) return new HashMap<>();

        for (String key : featureSection.getKeys(false)) {
            PetFeature.Type type = PetFeature.Type.valueOf(key.toUpperCase(Locale.ROOT));

            PetFeature feature = plugin.getFeatureFactory().create(type);
            if(feature == null) continue;
            if(!isValidFeature(feature)) continue;
            // Inherited values go in before parse, so the values from this section override them.
            if(map.containsKey(type)) feature.putAll(map.get(type).getValues());

            // The values are looked up under the lowercased enum name. Config keys spelled any
            // other way find no section.
            ConfigurationSection values = featureSection.getConfigurationSection(type.name().toLowerCase(Locale.ROOT));
            feature.parse(values);
            map.put(type, feature);
        }

        return map;
    }

    /**
     * A feature is used only if it is enabled in settings and, for health regeneration, riding and
     * light, if the setting or external provider it depends on is on.
     */
    private boolean isValidFeature(PetFeature feature) {
        boolean enabled = plugin.getSettings().isPetFeatureEnabled(feature.getType());
        if(!enabled) return false;

        if(feature instanceof HealthRegenerationFeature) return plugin.getSettings().isHealth();
        if(feature instanceof RidingFeature) return plugin.getExternalProvider().isRiding();
        if(feature instanceof LightFeature) return plugin.getExternalProvider().isLightApi();

        return true;
    }

    public Map<PetFeature.Type, ? extends Map<String, Integer>> getUpgradesFromFeatures(Map<PetFeature.Type, PetFeature> features) {
        Map<PetFeature.Type, Map<String, Integer>> upgrades = new HashMap<>();
        features.forEach((type, feature) -> {
            Map<String, Integer> values = new HashMap<>();
            // Every value of every feature starts at upgrade level 1.
            feature.getValues().forEach((key, value) -> values.put(key, 1));
            upgrades.put(type, values);
        });

        return upgrades;
    }
}
