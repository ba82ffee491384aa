package net.qualafen.spigot.floatingpets.api.model.pet;

import net.qualafen.spigot.floatingpets.api.misc.FPPlugin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Model class built as a helper for creating pets' {@link ItemStack} boxes.
 */
public class PetAppearance {

    private final String texture;
    private final Material material;
    private final int customData;

    /**
     * Instantiates a new instance of {@link PetAppearance}
     *
     * @param texture    the pet's {@link ItemStack} box texture.
     * @param material   the pet's {@link ItemStack} box material. Null if {@link Material#PLAYER_HEAD}
     * @param customData the pet's {@link ItemStack} box {@link ItemMeta} custom model data.
     */
    public PetAppearance(String texture, Material material, int customData) {
        this.texture = texture;
        this.material = material;
        this.customData = customData;
    }

    /**
     * Returns the instance's {@link ItemStack} box texture.
     *
     * @return {@link #texture}
     */
    public String getTexture() {
        return texture;
    }

    /**
     * Returns the instance's {@link ItemStack} box material.
     *
     * @return {@link #material}
     */
    public Material getMaterial() {
        return material;
    }

    /**
     * Returns the instance's {@link ItemStack} box {@link ItemMeta} custom data.
     *
     * @return {@link #customData}
     */
    public int getCustomData() {
        return customData;
    }

    /**
     * Returns a newly created instance of the pet's {@link ItemStack} box based on the instance.
     *
     * @param plugin the instance of {@link FPPlugin}
     * @return a completed {@link ItemStack}
     */
    public ItemStack createItem(FPPlugin plugin) {
        // A null material means a player head textured from this.texture; for any other material
        // the texture is ignored.
        boolean skull = this.material == null;
        ItemStack stack = new ItemStack(skull ? Material.PLAYER_HEAD : this.material);

        ItemMeta itemMeta = stack.getItemMeta();
        // Bukkit returns no meta for materials such as AIR, so a bad material fails here rather
        // than on the cast or setter below.
        if (itemMeta == null)
            throw new IllegalStateException();

        if (skull)
            plugin.setHeadTexture((SkullMeta) itemMeta, this.texture);

        // Custom model data is applied to heads as well as plain items.
        itemMeta.setCustomModelData(this.customData);
        // getItemMeta hands out a copy, so the edited meta must be written back or the changes are
        // lost.
        stack.setItemMeta(itemMeta);
        return stack;
    }

}
