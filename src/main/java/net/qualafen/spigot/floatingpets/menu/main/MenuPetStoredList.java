/*
 * Six-row paginated list of a player's stored pets. Each item shows the pet's name and active
 * status, with lore for type, category and a toggle hint. A plain left click flips the pet's
 * active flag, stores the change, and sends "spawn" or "despawn". Every other click sends
 * "modify". Shift clicks leave the menu open, and all others close it.
 */
package net.qualafen.spigot.floatingpets.menu.main;

import cc.pollo.common.locale.Placeholders;
import cc.pollo.common.menu.model.MenuItem;
import cc.pollo.common.menu.model.types.PaginatedObjectMenu;

import java.util.List;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.manager.storage.StorageManager;
import net.qualafen.spigot.floatingpets.util.ItemBuilder;
import net.qualafen.spigot.floatingpets.util.MiscUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

public class MenuPetStoredList extends PaginatedObjectMenu<Pet> {

    private final FloatingPets plugin;

    public MenuPetStoredList(FloatingPets plugin, String title, Player player, List<Pet> list) {
        super(title, 6, player, list, 9, 9*5);
        this.plugin = plugin;
    }

    @Override
    public MenuItem buildItem(Pet pet, int index) {

        // The menu owner is used both for localization and inside the click handler, rather than
        // the clicking player.
        Player player = getPlayer();
        // The suffix selects the localized text, so an active pet reads
        // "menus.stored-list.item.active_status.active".
        String petStatus = pet.isActive() ? "active" : "inactive";

        String activeStatus = plugin.getLocalization().transformSingle("menus.stored-list.item.active_status." + petStatus, player);
        ItemBuilder petItemBuilder = new ItemBuilder(pet.getType().getAppearance().createItem(plugin))
                .name(plugin.getLocalization().transformSingle("menus.stored-list.item.name", player, Placeholders.defineNew("name", pet.getName()).define("active_status", activeStatus)));

        // The toggle hint reflects the state when the item was built, not when it is clicked.
        String activeToggle = plugin.getLocalization().transformSingle("menus.stored-list.item.active_toggle." + petStatus, player);

        // Lore placeholders: type, category and the active_toggle text.
        String[] lore = plugin.getLocalization().transform("menus.stored-list.item.lore", player, Placeholders.defineNew("type", pet.getType().getName()).define("category", pet.getType().getCategory().getName())
                .define("active_toggle", activeToggle));

        petItemBuilder = petItemBuilder.lore(lore);

        return new MenuItem(petItemBuilder.build(), (click) -> {

            // The state is read again at click time, because it may have changed since the item
            // was rendered.
            boolean active = pet.isActive();

            ClickType clickType = click.getEvent().getClick();
            if(clickType.isShiftClick()) {
                //shift clicks keep the menu open
            } else {
                //we are closing the menu
                player.closeInventory();
            }

            // Only ClickType.LEFT toggles. SHIFT_LEFT, RIGHT and the others fall through to
            // modify, so a shift-left click keeps the menu open and opens modify.
            if(clickType == ClickType.LEFT) {
                // we are toggling the pet
               pet.setActive(!active);
               // The new state is stored before the spawn or despawn command is sent.
               plugin.getStorageManager().updatePet(pet, StorageManager.Action.ACTIVATION);
               // This branch tests the old value: a pet that was inactive is now active, so it is
               // spawned.
               if(!active) {
                    MiscUtil.sendPetContextCommand(player, pet, "spawn");
               } else {
                    MiscUtil.sendPetContextCommand(player, pet, "despawn");
               }
            } else {
               MiscUtil.sendPetContextCommand(player, pet, "modify");
            }

        });
    }

    @Override
    public void buildUi() {
        // Light blue panes across rows 1 to 6, the whole six-row menu.
        filledRows(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1, 6);
    }
}
