package net.qualafen.spigot.floatingpets.listener;

import cc.pollo.common.locale.Placeholders;

import java.util.Arrays;
import java.util.UUID;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.manager.storage.StorageManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.PrepareItemEnchantEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.inventory.PrepareSmithingEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/**
 * Pet items carry the pet's UUID as a STRING under the plugin's pet item key. This listener
 * applies that item on use and keeps it out of foreign inventories, anvils, smithing tables,
 * enchanting tables and crafting.
 */
public class InventoryListener implements Listener {

    private final FloatingPets plugin;

    public InventoryListener(FloatingPets plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        ItemStack item = event.getItem();
        if (item == null) {
            return;
        }

        ItemMeta itemMeta = item.getItemMeta();
        if (itemMeta == null) {
            return;
        }

        PersistentDataContainer container = itemMeta.getPersistentDataContainer();
        String id = container.get(plugin.getPetItemKey(), PersistentDataType.STRING);
        if (id == null) {
            return;
        }

        // The stored id must be a UUID string; UUID.fromString throws otherwise.
        UUID uuid = UUID.fromString(id);
        Pet pet = plugin.getStorageManager().getPetByUniqueId(uuid);
        // The pet is unknown here, so the item stays in the inventory and the interaction is not
        // cancelled.
        if (pet == null) {
            plugin.getLocalization().sendMessage(player, "item.error");
            return;
        }

        // The interaction is cancelled so the item's own use does not run. Ownership is saved
        // before the item is taken away.
        event.setCancelled(true);
        pet.setOwner(player.getUniqueId());
        plugin.getStorageManager().updatePet(pet, StorageManager.Action.OWNER_TRANSFER);
        // Inventory.remove(ItemStack) removes every stack that matches this item, not only one.
        player.getInventory().remove(item);

        plugin.getLocalization().sendMessage(player, "item.apply", Placeholders.defineNew("name", pet.getName()));
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Inventory inventory = event.getClickedInventory();
        if (inventory == null) {
            return;
        }

        // The cursor item is the one being placed into the clicked slot.
        if(isInvalidInventory(event.getCursor(), inventory, event.getSlot())) {
            event.setCancelled(true);
        }
        // A shift-click moves the clicked item over to the open container, such as a chest.
        if(event.getClick().isShiftClick() && inventory != event.getInventory()
                && event.getInventory().getType() != InventoryType.CRAFTING && isPetItem(inventory.getItem(event.getSlot()))) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        if (Arrays.stream(event.getInventory().getContents()).anyMatch(this::isPetItem)) {
            // Clearing the result leaves no output to take, so a pet item cannot be renamed or
            // combined.
            event.setResult(null);
        }
    }

    @EventHandler
    public void onPrepareSmithing(PrepareSmithingEvent event) {
        if (Arrays.stream(event.getInventory().getContents()).anyMatch(this::isPetItem)) {
            event.setResult(null);
        }
    }

    @EventHandler
    public void onPrepareEnchant(PrepareItemEnchantEvent event) {
        if (Arrays.stream(event.getInventory().getContents()).anyMatch(this::isPetItem)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onCraftItem(CraftItemEvent event) {
        if (Arrays.stream(event.getInventory().getContents()).anyMatch(this::isPetItem)) {
            event.setCancelled(true);
        }
    }

    /**
     * Checks if a pet item is placed somewhere it is not allowed.
     *
     * @param item player's item (cursor)
     * @param inventory the clicked inventory
     * @param slot clicked slot
     * @return true if the item contains the pet tag and the clicked inventory is not a player inventory
     *              or the slot is outside the range of 0 to 35
     */
    private boolean isInvalidInventory(ItemStack item, Inventory inventory, int slot) {
        if(item == null) return false;
        if(!isPetItem(item)) return false;

        // Slots 0 to 35 are the player's main storage and hotbar. The armor and offhand slots
        // above 35, and every non-player inventory, are refused.
        return inventory.getType() != InventoryType.PLAYER || slot < 0 || slot > 35;
    }

    /**
     * Checks if the item is a pet tag item
     *
     * @param item The item of question
     * @return True if the item exists and its persistent data contains the pet item key
     */
    private boolean isPetItem(ItemStack item) {
        if(item == null) return false;
        ItemMeta meta = item.getItemMeta();
        if(meta == null) return false;
        PersistentDataContainer container = meta.getPersistentDataContainer();
        // Only a STRING value counts, the same type onPlayerInteract reads.
        return container.has(plugin.getPetItemKey(), PersistentDataType.STRING);
    }
}
