/*
 * Builds an ItemStack by chaining calls that edit one stack in place, each returning the builder.
 * Meta-based setters read the stack's ItemMeta, change it and write it back with setItemMeta. When
 * the stack has no meta, or its meta is the wrong kind for damage or skull owner, the call does
 * nothing. Display name and lore are colour-translated from '&' codes by default. build hands back
 * that same stack, so calls made after build still change it.
 */
package cc.pollo.common.item;

import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;

public class DefaultItemBuilder implements ItemBuilder {
    /**
     * Never reassigned; every method edits this one object.
     */
    protected final ItemStack stack;

    /**
     * Keeps the caller's stack itself, not a copy, so edits made here show on it too.
     */
    public DefaultItemBuilder(ItemStack stack) {
        this.stack = stack;
    }

    public DefaultItemBuilder(Material material) {
        this(material, 1);
    }

    public DefaultItemBuilder(Material material, int amount) {
        this(new ItemStack(material, amount));
    }

    public DefaultItemBuilder displayName(String name) {
        return displayName(name, true);
    }

    /**
     * Example: with colour true, "&aSword" is stored with the section-sign green code before
     * "Sword"; with false the text is stored exactly as given.
     */
    public DefaultItemBuilder displayName(String name, boolean colour) {
        ItemMeta meta = stack.getItemMeta();
        if (meta == null) return this;

        meta.setDisplayName(colour ? colour(name) : name);
        stack.setItemMeta(meta);
        return this;
    }

    public DefaultItemBuilder lore(String... lore) {
        return lore(true, lore);
    }

    public DefaultItemBuilder lore(boolean colour, String... lore) {
        ItemMeta meta = stack.getItemMeta();
        if (meta == null) return this;

        // Replaces any earlier lore entirely; an empty argument list sets an empty lore.
        meta.setLore(Arrays.stream(lore).map(l -> colour ? colour(l) : l).collect(Collectors.toList()));
        stack.setItemMeta(meta);
        return this;
    }

    public DefaultItemBuilder unbreakable(boolean value) {
        ItemMeta meta = stack.getItemMeta();
        if (meta == null) return this;

        meta.setUnbreakable(value);
        stack.setItemMeta(meta);
        return this;
    }

    @Override
    public DefaultItemBuilder enchant(Enchantment enchantment, int level) {
        // Bukkit's checked add, which rejects a level or item the enchantment doesn't fit;
        // enchantUnsafe skips those checks.
        stack.addEnchantment(enchantment, level);
        return this;
    }

    @Override
    public DefaultItemBuilder enchantUnsafe(Enchantment enchantment, int level) {
        stack.addUnsafeEnchantment(enchantment, level);
        return this;
    }

    @Override
    public DefaultItemBuilder unEnchant(Enchantment enchantment) {
        stack.removeEnchantment(enchantment);
        return this;
    }

    public DefaultItemBuilder damage(int damage) {
        if (!(stack.getItemMeta() instanceof Damageable)) return this;

        Damageable damageable = (Damageable) stack.getItemMeta();
        // The value is stored as given, with no range check here.
        damageable.setDamage(damage);
        stack.setItemMeta(damageable);
        return this;
    }

    @Deprecated
    public DefaultItemBuilder skullOwner(String ownerName) {
        return skullOwner(Bukkit.getOfflinePlayer(ownerName));
    }

    public DefaultItemBuilder skullOwner(UUID uniqueId) {
        return skullOwner(Bukkit.getOfflinePlayer(uniqueId));
    }

    /**
     * Both public overloads resolve an OfflinePlayer through Bukkit and funnel here; items whose
     * meta is not SkullMeta are left unchanged.
     */
    private DefaultItemBuilder skullOwner(OfflinePlayer offlinePlayer) {
        if (!(stack.getItemMeta() instanceof SkullMeta)) return this;

        SkullMeta skullMeta = (SkullMeta) stack.getItemMeta();
        skullMeta.setOwningPlayer(offlinePlayer);
        stack.setItemMeta(skullMeta);
        return this;
    }

    @Deprecated
    public DefaultItemBuilder data(MaterialData data) {
        stack.setData(data);
        return this;
    }

    private String colour(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public ItemStack build(Object... dependencies) {
        return stack;
    }
}
