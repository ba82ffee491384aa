// Stand-in for the server host: Enchantment. Not the real API.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment();
}
