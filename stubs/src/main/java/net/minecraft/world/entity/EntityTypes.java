// Stand-in for the server host: EntityTypes. Not the real API.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.entity.animal.EntityCat;
import net.minecraft.world.entity.decoration.EntityArmorStand;
import net.minecraft.world.level.World;

import org.bukkit.event.entity.CreatureSpawnEvent;

public class EntityTypes<T extends Entity> {
    public static final EntityTypes<EntityCat> j = IRegistry.a(IRegistry.Y, "cat", new EntityTypes<>("cat", EntityCat::new));
    private final String name;
    private final b<T> factory;

    private EntityTypes(String name, b<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public String getName() { return name; }

    public static EntityTypes<?> byName(String name) {
        if (IRegistry.Y.get(name) == null) IRegistry.a(IRegistry.Y, name, new EntityTypes<>(name, name.equals("armor_stand") ? EntityArmorStand::new : EntityInsentient::new));
        return IRegistry.Y.get(name);
    }

    public T a(World world) { return factory.create(this, world); }

    /**
     * Uses only world, at and reason, and never returns null, unlike the game, which uses the
     * other arguments and can return null.
     */
    public T spawnCreature(World world, Object tag, Object name, Object player, BlockPosition at, Object spawnType, boolean align, boolean invertY, CreatureSpawnEvent.SpawnReason reason) {
        T entity = a(world);
        entity.setPosition(at.getX() + 0.5, at.getY(), at.getZ() + 0.5);
        world.addEntity(entity, reason);
        return entity;
    }

    public interface b<T extends Entity> {
        T create(EntityTypes<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final b<T> factory;

        private Builder(b<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> a(b<T> factory, EnumCreatureType category) { return new Builder<>(factory); }

        public EntityTypes<T> a(String name) { return new EntityTypes<>(name, factory); }
    }
}
