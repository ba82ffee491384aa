// Stand-in for the server host: one attribute of an entity. Not the real API.
package org.bukkit.attribute;

public interface AttributeInstance {
    void setBaseValue(double value);
    double getValue();
    double getDefaultValue();
}
