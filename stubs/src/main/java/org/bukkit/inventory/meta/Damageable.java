// Stand-in for the server host: Damageable. Not the real API.
package org.bukkit.inventory.meta;

public interface Damageable extends ItemMeta {
    void setDamage(int damage);
}
