// Stand-in for the server host: item kinds (1.17 names). Not the real API.
package net.minecraft.world.item;

import org.bukkit.Material;

public class Items {
    public static final Item a = Item.of(Material.AIR);
}
