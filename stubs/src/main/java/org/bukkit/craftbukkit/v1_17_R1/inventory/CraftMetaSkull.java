// Stand-in for the server host: CraftMetaSkull. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import com.mojang.authlib.GameProfile;

import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    private GameProfile profile;

    private void setProfile(GameProfile profile) { this.profile = profile; }

    public boolean setOwningPlayer(OfflinePlayer owner) {
        setProfile(owner == null ? null : new GameProfile(owner.getUniqueId(), owner.getName()));
        return true;
    }

    /**
     * Profiles are compared by reference here, so two skulls of one owner differ.
     */
    public boolean equals(Object o) { return super.equals(o) && profile == ((CraftMetaSkull) o).profile; }
}
