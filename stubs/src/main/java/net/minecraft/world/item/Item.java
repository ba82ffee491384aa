// Stand-in for the server host: Item. Not the real API.
package net.minecraft.world.item;

import com.google.common.collect.*;

import net.minecraft.world.entity.EnumItemSlot;
import net.minecraft.world.entity.ai.attributes.*;

import org.bukkit.Material;

public record Item(Material material) {
    public ItemStack createItemStack() { return new ItemStack(new org.bukkit.inventory.ItemStack(material)); }

    /**
     * Always empty, unlike the server.
     */
    public Multimap<AttributeBase, AttributeModifier> a(EnumItemSlot slot) { return ImmutableMultimap.of(); }
}
