// Stand-in for the server host: EntityHuman. Not the real API.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.World;

public abstract class EntityHuman extends EntityLiving {
    private final GameProfile profile;

    public EntityHuman(World world, GameProfile profile) {
        super(EntityTypes.byName("player"), world);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile getProfile() { return profile; }
}
