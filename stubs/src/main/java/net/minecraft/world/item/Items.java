// Stand-in for the server host: Items. Not the real API.
package net.minecraft.world.item;

import org.bukkit.Material;

public class Items {
    public static final Item a = new Item(Material.AIR);
}
