/*
 * Holds one upgrade option's display name and item together with its ordered array of PetUpgrade
 * steps.
 */
package net.qualafen.spigot.floatingpets.api.model.pet.upgrade;

import org.bukkit.Material;

public class PetUpgradeValue {
    private final PetUpgrade[] upgrades;
    private final String name;
    private final Material displayItem;

    public PetUpgradeValue(PetUpgrade[] upgrades, String name, Material displayItem) {
        this.upgrades = upgrades;
        this.name = name;
        this.displayItem = displayItem;
    }

    public String getName() {
        return this.name;
    }

    public Material getDisplayItem() {
        return this.displayItem;
    }

    /**
     * Equals the number of steps, so an option with 3 PetUpgrade entries has a max level of 3.
     */
    public int getMaxLevel() {
        return this.upgrades.length;
    }

    /**
     * Returns the held array itself, so changes made through it show in every later call.
     */
    public PetUpgrade[] getUpgrades() {
        return this.upgrades;
    }

}
