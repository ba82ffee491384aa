// Stand-in for the server host: AttributeInstance. Not the real API.
package org.bukkit.attribute;

public interface AttributeInstance {
    void setBaseValue(double value);
    double getValue();
    double getBaseValue();
}
