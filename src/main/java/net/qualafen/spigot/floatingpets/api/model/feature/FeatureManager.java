/*
 * Loads default pet features from configuration and returns them by type.
 */
package net.qualafen.spigot.floatingpets.api.model.feature;

import org.bukkit.configuration.ConfigurationSection;

public interface FeatureManager {

    void loadDefaultFeatures(ConfigurationSection config);

    PetFeature getFeature(PetFeature.Type type);
}
