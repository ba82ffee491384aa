package net.qualafen.spigot.floatingpets.api.util;

import java.util.HashMap;
import java.util.Map;

import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;

/**
 * Combines a holder's own features with those of its category.
 */
public final class FeatureUtil {

    private FeatureUtil() {
    }

    /**
     * Returns a new map: the category's features, replaced by the holder's own ones of the same type.
     */
    public static Map<PetFeature.Type, PetFeature> mergeFeatures(Map<PetFeature.Type, PetFeature> own,
                                                                 Map<PetFeature.Type, PetFeature> category) {
        // Starts from the category so that putAll lets the holder's feature win for the same type.
        // Neither argument map is changed.
        Map<PetFeature.Type, PetFeature> merged = new HashMap<>(category);
        merged.putAll(own);
        return merged;
    }
}
