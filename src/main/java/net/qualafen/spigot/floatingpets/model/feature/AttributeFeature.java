package net.qualafen.spigot.floatingpets.model.feature;

import java.util.EnumMap;
import java.util.Map;

import net.qualafen.spigot.floatingpets.api.misc.FPPlugin;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.AttributeKeys;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.LivingEntity;

/**
 * Sets the base values of the pet entity's attributes from the configured values.
 */
public class AttributeFeature extends PetFeature {

    /**
     * The entity's own base values, kept from the first apply until the feature is undone.
     */
    private final Map<Attribute, Double> ownValues = new EnumMap<>(Attribute.class);

    public AttributeFeature() {
        super(Type.ATTRIBUTE);
    }

    /**
     * Applying again after an upgrade keeps the base values recorded on the first apply, because
     * putIfAbsent never overwrites them.
     */
    @Override
    public void apply(Pet pet, FPPlugin plugin) {
        set(pet.getEntity(), false);
    }

    /**
     * Only a feature switched off (inside a region) is undone. A despawned entity takes its
     * attributes with it, and an upgrade applies the new values over the old ones, so resetting
     * then would only lower the health that is about to be kept.
     */
    @Override
    public void onDisable(Pet pet) {
        if (isDisabled() && pet.isAlive()) set(pet.getEntity(), true);
    }

    /**
     * Only keys that have a value are touched; reset puts back the values the entity had before.
     */
    private void set(LivingEntity entity, boolean reset) {
        for (AttributeKeys key : AttributeKeys.values()) {
            // Each key names its attribute: MAX_HEALTH is GENERIC_MAX_HEALTH. An entity without
            // the attribute (a cat has no attack speed) is left alone.
            Attribute attribute = Attribute.valueOf("GENERIC_" + key.name());
            AttributeInstance instance = entity.getAttribute(attribute);
            // Keys without a configured value are skipped both when setting and when resetting, so
            // their attribute keeps its current base value.
            if (getValue(key) == null || instance == null) continue;
            if (!reset) {
                // If this were put unconditionally, a second apply would record the configured
                // value as the entity's own.
                ownValues.putIfAbsent(attribute, instance.getBaseValue());
                instance.setBaseValue(getDoubleValue(key));
            } else if (ownValues.containsKey(attribute)) {
                // remove empties the entry, so the next apply records the base value afresh.
                instance.setBaseValue(ownValues.remove(attribute));
            }
        }
    }
}
