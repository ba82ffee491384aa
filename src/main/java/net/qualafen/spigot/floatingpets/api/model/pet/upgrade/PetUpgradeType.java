/*
 * Groups the upgrade options for one feature type under a display name and item. It maps each
 * String key to a PetUpgradeValue that holds that option's upgrade steps.
 */
package net.qualafen.spigot.floatingpets.api.model.pet.upgrade;

import java.util.Map;

import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;

import org.bukkit.Material;

public class PetUpgradeType {
    private final PetFeature.Type type;
    private final Map<String, PetUpgradeValue> upgrades;
    private final String name;
    private final Material displayItem;

    public PetUpgradeType(PetFeature.Type type, Map<String, PetUpgradeValue> upgrades, String name, Material displayItem) {
        this.type = type;
        this.upgrades = upgrades;
        this.name = name;
        this.displayItem= displayItem;
    }

    public PetFeature.Type getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public Material getDisplayItem() {
        return this.displayItem;
    }

    public Map<String, PetUpgradeValue> getUpgrades() {
        return this.upgrades;
    }

    /**
     * An unknown key, or one mapped to null, gives an empty array instead of null. Callers can
     * therefore loop over the result or read its length (here 0) without a null check.
     */
    public PetUpgrade[] getUpgrades(String valueKey) {
        PetUpgradeValue value = this.upgrades.get(valueKey);
        if (value == null)
            return new PetUpgrade[0];
        return value.getUpgrades();
    }
}
