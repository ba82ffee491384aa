// Stand-in for the server host: 1.16 entity. Not the real API.
package net.minecraft.server.v1_16_R3;

public abstract class Entity {

    public abstract org.bukkit.entity.Entity getBukkitEntity();
}
