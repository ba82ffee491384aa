// Stand-in for the server host: ArmorStand. Not the real API.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    void setVisible(boolean flag);
}
