/*
 * Holds an immutable category id and name plus a map from feature type to configured feature, and
 * exposes them through FeatureHolder. Instances are built only through the nested Builder.
 */
package net.qualafen.spigot.floatingpets.api.model.category;

import java.util.Map;

import net.qualafen.spigot.floatingpets.api.model.feature.FeatureHolder;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;

public class PetCategory implements FeatureHolder {

    private final String id;
    private final String name;
    private final Map<PetFeature.Type, PetFeature> features;


    private PetCategory(String id, String name, Map<PetFeature.Type, PetFeature> features) {
        this.id = id;
        this.name = name;
        // The map is stored as given, not copied. Changes made through getMergedFeatures show up
        // in getFeature and hasFeature.
        this.features = features;

    }


    @Override
    public PetFeature getFeature(PetFeature.Type type) {
        return features.get(type);
    }

    @Override
    public boolean hasFeature(PetFeature.Type type) {
        // A type whose key is present but whose value is null counts as absent.
        return features.containsKey(type) && features.get(type) != null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public Map<PetFeature.Type, PetFeature> getMergedFeatures() {
        return this.features;
    }


    /**
     * Any field left unset is passed to the constructor as null.
     */
    public static class Builder {

        private String id;
        private String name;
        private Map<PetFeature.Type, PetFeature> features;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder features(Map<PetFeature.Type, PetFeature> features) {
            this.features = features;
            return this;
        }

        public PetCategory build() {
            return new PetCategory(this.id, this.name, this.features);
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
