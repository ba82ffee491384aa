// Stand-in for the server host: ItemStack. Not the real API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable {
    private Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public ItemMeta getItemMeta() {
        if (type.isAir()) return null;
        return meta != null ? meta.clone() : CraftMetaItem.of(type);
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    /**
     * Enchantments are not kept in this stub: both add methods do nothing and removal always
     * returns 0. Bukkit stores the level and returns the removed one.
     */
    public void addEnchantment(Enchantment enchantment, int level) { }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) { }

    public int removeEnchantment(Enchantment enchantment) { return 0; }

    @Deprecated
    public void setData(MaterialData data) { type = data.getItemType(); }

    public boolean equals(Object o) {
        return o instanceof ItemStack s && s.type == type && s.amount == amount && Objects.equals(getItemMeta(), s.getItemMeta());
    }

    public int hashCode() { return type.hashCode(); }

    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        return copy;
    }

    public String toString() {
        ItemMeta m = getItemMeta();
        String s = (m != null && m.hasDisplayName() ? m.getDisplayName() : type.name()) + (amount != 1 ? " x" + amount : "");
        return m != null && m.getLore() != null ? s + " | " + String.join(" | ", m.getLore()) : s;
    }
}
