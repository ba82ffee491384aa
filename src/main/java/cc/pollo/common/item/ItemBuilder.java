/*
 * Fluent contract for building items: every setter returns the builder so calls chain, and build
 * produces the ItemStack. DefaultItemBuilder implements it over a single mutable stack and ignores
 * build's arguments.
 */
package cc.pollo.common.item;

import java.util.UUID;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public interface ItemBuilder {
    ItemBuilder displayName(String name);

    ItemBuilder displayName(String name, boolean colour);

    ItemBuilder lore(String... lore);

    ItemBuilder lore(boolean colour, String... lore);

    ItemBuilder unbreakable(boolean value);

    ItemBuilder enchant(Enchantment enchantment, int level);

    ItemBuilder enchantUnsafe(Enchantment enchantment, int level);

    ItemBuilder unEnchant(Enchantment enchantment);

    ItemBuilder damage(int damage);

    @Deprecated
    ItemBuilder skullOwner(String ownerName);

    ItemBuilder skullOwner(UUID uniqueId);

    ItemStack build(Object... dependencies);
}
