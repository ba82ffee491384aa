// Stand-in for the server host: EntityPlayer. Not the real API.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.network.PlayerConnection;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.level.World;

public class EntityPlayer extends EntityHuman {
    public final PlayerConnection b = new PlayerConnection(this);

    public EntityPlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    /**
     * Here a killed player is only healed to full, not shown dead and then respawned as in the
     * game.
     */
    @Override
    public void die() { setHealth(getMaxHealth()); }
}
