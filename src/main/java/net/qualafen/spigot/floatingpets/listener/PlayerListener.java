package net.qualafen.spigot.floatingpets.listener;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.manager.pet.PetManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Spawns a player's active pets while the player is online and in an allowed world, and passes
 * chat to pending chat prompts.
 */
public class PlayerListener implements Listener {

    private final FloatingPets plugin;

    public PlayerListener(FloatingPets plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Only active pets spawn. With false, spawnPet leaves their activation and storage alone.
        spawnPets(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // The pets stay active, so they come back on the next join.
        despawnPets(event.getPlayer());
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        // Runs on the chat thread. Prompts hand main-thread work to the scheduler, as CommandName
        // does.
        plugin.getChatInputManager().handleChat(event);
    }

    /**
     * The pets are spawned again at the owner; spawnPet leaves them out of an excluded world and
     * they follow again once the owner is back in an allowed one.
     */
    @EventHandler
    public void onWorldChange(PlayerChangedWorldEvent event) {
        // Despawned first, since spawnPet returns at once for a pet that is still spawned.
        despawnPets(event.getPlayer());
        spawnPets(event.getPlayer());
    }

    private void spawnPets(Player player) {
        for (Pet pet : plugin.getStorageManager().getActivePetsByOwner(player.getUniqueId())) {
            plugin.getPetManager().spawnPet(pet, player.getLocation(), player, false);
        }
    }

    private void despawnPets(Player player) {
        PetManager petManager = plugin.getPetManager();
        // With false, the pets stay active in storage.
        for (Pet pet : plugin.getStorageManager().getActivePetsByOwner(player.getUniqueId())) {
            if (petManager.isPetSpawned(pet)) petManager.despawnPet(pet, false);
        }
    }
}
