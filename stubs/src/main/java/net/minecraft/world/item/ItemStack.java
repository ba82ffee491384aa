// Stand-in for the server host: ItemStack. Not the real API.
package net.minecraft.world.item;

public class ItemStack {
    private final org.bukkit.inventory.ItemStack stack;

    public ItemStack(org.bukkit.inventory.ItemStack stack) { this.stack = stack; }

    public Item getItem() { return new Item(stack.getType()); }

    public org.bukkit.inventory.ItemStack getBukkitStack() { return stack; }
}
