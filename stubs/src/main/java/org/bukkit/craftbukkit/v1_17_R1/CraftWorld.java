// Stand-in for the server host: CraftWorld. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1;

import java.util.*;

import net.minecraft.world.entity.EntityTypes;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.world.ChunkLoadEvent;

public class CraftWorld implements World {
    private final String name;
    private final net.minecraft.world.level.World handle;
    private final Set<Long> loaded = new HashSet<>();

    public CraftWorld(String name, net.minecraft.world.level.World handle) {
        this.name = name;
        this.handle = handle;
    }

    public net.minecraft.world.level.World getHandle() { return handle; }

    public String getName() { return name; }

    public List<Entity> getEntities() { return handle.entities.stream().map(e -> (Entity) e.getBukkitEntity()).toList(); }

    public Entity spawnEntity(Location at, EntityType type) {
        net.minecraft.world.entity.Entity entity = EntityTypes.byName(type.name().toLowerCase()).a(handle);
        entity.setLocation(at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch());
        handle.addEntity(entity, CreatureSpawnEvent.SpawnReason.CUSTOM);
        return entity.getBukkitEntity();
    }

    public <T extends Entity> T spawn(Location at, Class<T> type) {
        return type.cast(spawnEntity(at, type == ArmorStand.class ? EntityType.ARMOR_STAND : EntityType.valueOf(type.getSimpleName().toUpperCase())));
    }

    public void loadChunk(Location at) {
        int x = at.getBlockX() >> 4, z = at.getBlockZ() >> 4;
        Chunk chunk = () -> getEntities().stream().filter(e -> e.getLocation().getBlockX() >> 4 == x && e.getLocation().getBlockZ() >> 4 == z).toArray(Entity[]::new);
        if (loaded.add(((long) x << 32) ^ (z & 0xffffffffL))) Bukkit.getPluginManager().callEvent(new ChunkLoadEvent(chunk));
    }

    public void spawnParticle(Particle particle, Location at, int count, double offsetX, double offsetY, double offsetZ, double speed) {
        // Particles only print a line to the shared output. Count, offsets and speed are ignored.
        CraftServer.print(String.format("particle %s at %.2f %.2f %.2f", particle, at.getX(), at.getY(), at.getZ()));
    }
}
