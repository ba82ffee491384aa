package net.qualafen.spigot.floatingpets.command.subcommand;

import java.util.UUID;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.command.Command;
import net.qualafen.spigot.floatingpets.manager.storage.StorageManager;
import net.qualafen.spigot.floatingpets.util.ItemBuilder;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Puts the pet away as an item; whoever uses the item becomes the pet's owner.
 */
public class CommandItem extends Command {

    public CommandItem(FloatingPets plugin) {
        // No isTarget override, so spawned and unspawned pets alike can be turned into an item.
        super(plugin, "item", true);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        // Checked before anything changes, so a full inventory leaves the pet untouched.
        if (player.getInventory().firstEmpty() == -1) {
            send(player, "commands.item.full");
            return;
        }
        ItemStack item = new ItemBuilder(pet.getType().getAppearance().createItem(plugin))
                .name(plugin.getTextFormatter().formatPetDisplayName(pet, true)).build();
        ItemMeta meta = item.getItemMeta();
        // InventoryListener reads the pet id back when the item is used.
        meta.getPersistentDataContainer().set(plugin.getPetItemKey(), PersistentDataType.STRING, pet.getUniqueId().toString());
        item.setItemMeta(meta);

        // The pet is despawned before its owner changes.
        plugin.getPetManager().despawnPet(pet, true);
        // While it is an item the pet belongs to no player; using the item makes its user the owner.
        pet.setOwner(new UUID(0L, 0L));
        // The owner change is saved before the item is handed out.
        plugin.getStorageManager().updatePet(pet, StorageManager.Action.OWNER_TRANSFER);
        // firstEmpty found a free slot, so the item fits.
        player.getInventory().addItem(item);
        send(player, "commands.item.created", "name", pet.getName());
    }
}
