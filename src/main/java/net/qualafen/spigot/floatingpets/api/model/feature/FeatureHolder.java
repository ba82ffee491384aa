/*
 * Gives access to pet features by type, either one at a time or as the full merged map.
 */
package net.qualafen.spigot.floatingpets.api.model.feature;

import java.util.Map;

public interface FeatureHolder {


    Map<PetFeature.Type, PetFeature> getMergedFeatures();

    PetFeature getFeature(PetFeature.Type type);

    boolean hasFeature(PetFeature.Type type);
}
