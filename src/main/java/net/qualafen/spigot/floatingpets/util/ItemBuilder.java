package net.qualafen.spigot.floatingpets.util;

import cc.pollo.common.item.DefaultItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * The common item builder with a coloured {@link #name(String)} and setters that keep this type
 * for chaining.
 */
public class ItemBuilder extends DefaultItemBuilder {

    public ItemBuilder(ItemStack stack) {
        super(stack);
    }

    public ItemBuilder(Material material) {
        super(material);
    }

    /**
     * Returns this type so a chain can go on into calls that expect this class.
     */
    public ItemBuilder name(String name) {
        displayName(name);
        return this;
    }

    /**
     * The narrowed return type keeps a chain on this class after lore.
     */
    @Override
    public ItemBuilder lore(String... lore) {
        super.lore(lore);
        return this;
    }
}
