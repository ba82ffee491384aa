/*
 * Turns a pet feature type into a new, empty feature object of the matching class.
 * FeatureManager.loadFeatures calls create for each key under a "features" section, skips a null
 * result, then copies inherited values into the object and parses the config into it.
 */
package net.qualafen.spigot.floatingpets.factory;

import javax.annotation.Nullable;

import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.model.feature.AttackFeature;
import net.qualafen.spigot.floatingpets.model.feature.AttributeFeature;
import net.qualafen.spigot.floatingpets.model.feature.BeaconFeature;
import net.qualafen.spigot.floatingpets.model.feature.HealthRegenerationFeature;
import net.qualafen.spigot.floatingpets.model.feature.LightFeature;
import net.qualafen.spigot.floatingpets.model.feature.RidingFeature;

public class FeatureFactory {

    @Nullable
    public PetFeature create(PetFeature.Type type) {
        switch (type) {
            case ATTRIBUTE: return new AttributeFeature();
            case ATTACK: return new AttackFeature();
            case HEALTH_REGENERATION: return new HealthRegenerationFeature();
            case RIDING: return new RidingFeature();
            case LIGHT: return new LightFeature();
            case BEACON: return new BeaconFeature();
        }
        // Reached only for a type with none of the six cases above.
        return null;
    }
}
