// Stand-in for the server host: an item kind (1.17 names). Not the real API.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.EnumItemSlot;
import net.minecraft.world.entity.ai.attributes.AttributeBase;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.bukkit.Material;

public class Item {
    private static final Map<Material, Item> ITEMS = new EnumMap<>(Material.class);

    private final Material material;

    private Item(Material material) { this.material = material; }

    public static Item of(Material material) { return ITEMS.computeIfAbsent(material, Item::new); }

    public ItemStack createItemStack() { return new ItemStack(new org.bukkit.inventory.ItemStack(material)); }

    public Multimap<AttributeBase, AttributeModifier> a(EnumItemSlot slot) {
        if (slot != EnumItemSlot.a || !material.name().endsWith("_SWORD")) return ImmutableMultimap.of();
        return ImmutableMultimap.of(
                new AttributeBase("generic.attack_damage"), new AttributeModifier("Weapon modifier", material == Material.DIAMOND_SWORD ? 6 : 5),
                new AttributeBase("generic.attack_speed"), new AttributeModifier("Weapon modifier", -2.4));
    }
}
