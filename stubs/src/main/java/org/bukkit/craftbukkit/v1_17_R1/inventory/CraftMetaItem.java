// Stand-in for the server host: CraftMetaItem. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_17_R1.persistence.CraftPersistentDataContainer;
import org.bukkit.inventory.meta.Damageable;

public class CraftMetaItem implements Damageable {
    private String displayName;
    private List<String> lore;
    private Integer customModelData;
    private CraftPersistentDataContainer data = new CraftPersistentDataContainer();

    public static CraftMetaItem of(Material type) { return type == Material.PLAYER_HEAD ? new CraftMetaSkull() : new CraftMetaItem(); }

    public boolean hasDisplayName() { return displayName != null; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String name) { displayName = name; }

    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }

    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

    public void setCustomModelData(Integer data) { customModelData = data; }

    /**
     * This is ignored here, while Bukkit stores the unbreakable flag in the item meta.
     */
    public void setUnbreakable(boolean flag) { }

    /**
     * Damage is not stored in this stub, unlike Bukkit's Damageable meta.
     */
    public void setDamage(int damage) { }

    public CraftPersistentDataContainer getPersistentDataContainer() { return data; }

    public CraftMetaItem clone() {
        try {
            CraftMetaItem copy = (CraftMetaItem) super.clone();
            copy.data = data.copy();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean equals(Object o) {
        return o instanceof CraftMetaItem m && m.getClass() == getClass() && Objects.equals(displayName, m.displayName)
                && Objects.equals(lore, m.lore) && Objects.equals(customModelData, m.customModelData) && data.equals(m.data);
    }

    public int hashCode() { return Objects.hash(displayName, lore); }
}
