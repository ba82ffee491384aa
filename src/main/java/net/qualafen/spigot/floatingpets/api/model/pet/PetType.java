package net.qualafen.spigot.floatingpets.api.model.pet;

import java.util.Map;
import java.util.UUID;

import net.qualafen.spigot.floatingpets.api.model.category.PetCategory;
import net.qualafen.spigot.floatingpets.api.model.feature.FeatureHolder;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.util.FeatureUtil;

/**
 * A purchasable pet kind whose features are topped up from its category's features the first time
 * they are asked for.
 */
public class PetType implements FeatureHolder {

    private final UUID uniqueId;
    private final String name;
    private final PetAppearance appearance;
    private final PetCategory category;
    private final double price;
    /**
     * Not final because the first merge replaces this map with the merged result.
     */
    private Map<PetFeature.Type, PetFeature> features;
    private boolean merged;

    public PetType(UUID uniqueId, String name, PetAppearance appearance, PetCategory category, double price, Map<PetFeature.Type, PetFeature> features) {
        this.uniqueId = uniqueId;
        this.name = name;
        this.appearance = appearance;
        this.category = category;
        this.price = price;
        this.features = features;
    }

    /**
     * Returns the {@link org.bukkit.permissions.Permission} string that is associated with the instance.
     *
     * @return the permission string
     */
    public String getPermission() {
        // Built from the lower-cased name, e.g. "Cat" gives "floatingpets.type.cat".
        return "floatingpets.type." + this.name.toLowerCase();
    }

    /**
     * Merges, if not already merged, and returns the features within a {@link Map}
     *
     * @return the features mapped to their respective type.
     */
    @Override
    public Map<PetFeature.Type, PetFeature> getMergedFeatures() {
        // The merge runs at most once; later calls return the stored result.
        if (!this.merged)
            mergeFeatures();

        return this.features;
    }

    /**
     * Returns the {@link PetFeature} mapped to the given {@link PetFeature.Type}
     *
     * @param type the type of feature to look for.
     * @return the feature that matches the type.
     */
    @Override
    public PetFeature getFeature(PetFeature.Type type) {
        // Merges first, like hasFeature, so the category's features are seen too.
        return this.getMergedFeatures().get(type);
    }

    /**
     * Checks whether the instance has a feature matching the given {@link PetFeature.Type}
     *
     * @param type the type to check for.
     * @return whether the instance contains that feature type.
     */
    @Override
    public boolean hasFeature(PetFeature.Type type) {
        Map<PetFeature.Type, PetFeature> features = this.getMergedFeatures();
        // A key mapped to null still counts as absent.
        return features.containsKey(type) && features.get(type) != null;
    }

    /**
     * Used to update the instance's features with the categories
     */
    private void mergeFeatures() {
        // Needs a non-null category, or this throws on first use.
        this.features = FeatureUtil.mergeFeatures(this.features, this.category.getMergedFeatures());
        // Set only after the merge succeeds, so a merge that throws is tried again on the next
        // call.
        this.merged = true;
    }

    /**
     * No checks are made; unset fields reach the constructor as null, or 0 for price.
     */
    public static class Builder {

        private UUID uniqueId;
        private String name;
        private PetAppearance appearance;
        private PetCategory category;
        private double price;
        private Map<PetFeature.Type, PetFeature> features;

        public Builder uniqueId(UUID uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder appearance(PetAppearance appearance) {
            this.appearance = appearance;
            return this;
        }

        public Builder category(PetCategory category) {
            this.category = category;
            return this;
        }

        public Builder price(double price) {
            this.price = price;
            return this;
        }

        public Builder features(Map<PetFeature.Type, PetFeature> features) {
            this.features = features;
            return this;
        }

        public PetType build() {
            return new PetType(this.uniqueId, this.name, this.appearance, this.category, this.price, this.features);
        }

    }

    public static Builder builder() {
        return new Builder();
    }


    public UUID getUniqueId() {
        return this.uniqueId;
    }

    public String getName() {
        return this.name;
    }

    public PetAppearance getAppearance() {
        return this.appearance;
    }

    public PetCategory getCategory() {
        return this.category;
    }

    public double getPrice() {
        return this.price;
    }

    public boolean isMerged() {
        return this.merged;
    }
}
