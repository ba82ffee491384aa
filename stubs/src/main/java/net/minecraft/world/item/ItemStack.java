// Stand-in for the server host: a server item stack (1.17 names), wrapping an API stack. Not the real API.
package net.minecraft.world.item;

public class ItemStack {
    private final org.bukkit.inventory.ItemStack stack;

    public ItemStack(org.bukkit.inventory.ItemStack stack) { this.stack = stack; }

    public Item getItem() { return Item.of(stack.getType()); }

    public org.bukkit.inventory.ItemStack getBukkitStack() { return stack; }
}
