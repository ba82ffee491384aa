// Stand-in for the server host: World. Not the real API.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.world.entity.Entity;

import org.bukkit.craftbukkit.v1_17_R1.CraftWorld;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class World {
    public final List<Entity> entities = new ArrayList<>();
    private final CraftWorld world;

    public World(String name) { world = new CraftWorld(name, this); }

    public CraftWorld getWorld() { return world; }

    /**
     * Adds the entity without firing a spawn event and ignores the reason, while CraftBukkit fires
     * one that can cancel the spawn.
     */
    public boolean addEntity(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        entity.world = this;
        return entities.add(entity);
    }

    public void tick() { List.copyOf(entities).stream().filter(e -> !e.isRemoved()).forEach(Entity::tick); }
}
