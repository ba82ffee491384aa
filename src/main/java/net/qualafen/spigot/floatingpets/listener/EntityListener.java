package net.qualafen.spigot.floatingpets.listener;

import cc.pollo.common.locale.Placeholders;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.manager.storage.StorageManager;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.world.ChunkLoadEvent;

/**
 * Guards pet entities: damage only with health on and never from the owner, death despawns the
 * pet, broken pet entities go when their chunk loads, and name tags cannot be stripped.
 */
public class EntityListener implements Listener {

    private final FloatingPets plugin;

    public EntityListener(FloatingPets plugin) {
        this.plugin = plugin;
    }

    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        Entity entity = event.getEntity();
        // Entities that are not pets are left to the server.
        if (!plugin.isPet(entity)) return;

        Pet pet = plugin.getPetManager().getSpawnedPet(entity);
        // Name tags and leftovers of pets that are gone never take damage.
        if (pet == null || entity instanceof ArmorStand || !plugin.getSettings().isHealth()
                || (event instanceof EntityDamageByEntityEvent
                && ((EntityDamageByEntityEvent) event).getDamager().getUniqueId().equals(pet.getOwner()))) {
            event.setCancelled(true);
            return;
        }

        // Armor stands return above, so this is the living pet entity. For example, 6 health minus
        // 7 final damage gives -1, and the pet is put away.
        double health = ((LivingEntity) entity).getHealth() - event.getFinalDamage();
        if (health <= 0) {
            // The pet entity does not die by itself, so it is put away instead, and its health
            // is stored as 0 so that it comes back whole.
            event.setCancelled(true);
            plugin.getPetManager().despawnPet(pet, true);
            // despawnPet has just stored the entity's health, still above 0 because the damage was
            // cancelled. So 0 is set afterwards and stored again.
            pet.setLastHealth(0);
            plugin.getStorageManager().updatePet(pet, StorageManager.Action.HEALTH);
            Player owner = pet.getOnlineOwner();
            if (owner != null) {
                plugin.getLocalization().sendMessage(owner, "pet.died", Placeholders.defineNew("name", pet.getName()));
            }
            return;
        }

        // Kept in memory only. despawnPet stores it later.
        pet.setLastHealth(health);
        // The damage is dealt after this event, so the name is refreshed a tick later.
        plugin.getServer().getScheduler().runTask(plugin, () -> {
            // The pet may have been put away within that tick.
            if (pet.isAlive()) pet.getNameTag().setCustomName(plugin.getTextFormatter().formatPetDisplayName(pet, true));
        });
    }

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent event) {
        // spawnPet tags pet entities with the cleanup key, so leftovers from an earlier run can be
        // found in the loaded chunk.
        plugin.cleanUpPets(event.getChunk().getEntities());
    }

    @EventHandler
    public void onArmorStandManipulate(PlayerArmorStandManipulateEvent event) {
        // Keeps players from taking the helmet that shows the pet off its name tag.
        if (plugin.isPet(event.getRightClicked())) event.setCancelled(true);
    }
}
