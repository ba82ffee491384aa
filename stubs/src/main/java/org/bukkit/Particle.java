// Stand-in for the server host: Particle. Not the real API.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public enum Particle {
    CLOUD, CRIT, FLAME, HEART, NOTE, PORTAL, REDSTONE, SMOKE_NORMAL, SPELL_WITCH, VILLAGER_HAPPY, ITEM_CRACK;

    /**
     * REDSTONE needs DustOptions normally.
     */
    public Class<?> getDataType() { return this == ITEM_CRACK ? ItemStack.class : Void.class; }
}
