/*
 * Holds one upgrade step: an untyped value paired with its cost as a double, both fixed at
 * construction.
 */
package net.qualafen.spigot.floatingpets.api.model.pet.upgrade;

public class PetUpgrade {

    private final Object value;
    private final double cost;


    public PetUpgrade(Object value, double cost) {
        this.value = value;
        this.cost = cost;
    }

    public Object getValue() {
        return this.value;
    }

    public double getCost() {
        return this.cost;
    }
}
