/*
 * Menu of actions for one pet. Each item closes the inventory and sends the pet context command
 * named after its action. An active pet gets a three-row menu with eight actions. An inactive pet
 * gets one row with only rename and remove. Slots are handed out in order through the addIdx
 * counter.
 */
package net.qualafen.spigot.floatingpets.menu.main;

import cc.pollo.common.locale.item.LocalizedItemBuilder;
import cc.pollo.common.menu.model.Menu;
import cc.pollo.common.menu.model.MenuItem;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.util.MiscUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class MenuPetModify extends Menu {

    private final FloatingPets plugin;
    private final Pet pet;

    /**
     * The next slot for addActionItem. The first five items use whatever value it holds, which is
     * 0 on a fresh menu.
     */
    private int addIdx;


    public MenuPetModify(FloatingPets plugin, String title, Pet pet, Player player) {
        // The row count is fixed here from the pet's state at construction.
        super(title, pet.isActive() ? 3 : 1, player);
        this.plugin = plugin;
        this.pet = pet;
    }

    @Override
    public void buildMenu() {
        boolean active = pet.isActive();
        if(active) {
            addActionItem(Material.MELON_SEEDS, "particle");
            addActionItem(Material.IRON_HELMET, "hat");
            addActionItem(Material.DAYLIGHT_DETECTOR, "light");
            addActionItem(Material.SADDLE, "ride");
            addActionItem(Material.BEACON, "beacon");
        }
        // This sets the start slot for the bottom items. An active pet has its first five items in
        // slots 0–4, then rename at 24, teleport at 25 and remove at 26, the last three slots of
        // row three. An inactive pet gets rename at 0 and remove at 1.
        addIdx = pet.isActive() ? 24 : 0;
        addActionItem(Material.NAME_TAG, "rename");
        if(active) addActionItem(Material.ENDER_PEARL, "teleport");
        addActionItem(Material.BARRIER, "remove");
    }

    private void addActionItem(Material itemMaterial, String action) {
        setActionItem(addIdx, itemMaterial, action);
        addIdx++;
    }

    private void setActionItem(int slot, Material itemMaterial, String action) {
        // The display name comes from the key "menus.modify.items.<action>".
        MenuItem item = new MenuItem(new LocalizedItemBuilder(plugin.getLocalization(), itemMaterial).displayName("menus.modify.items." + action), (click) -> {
            Player player = click.getPlayer();
            player.closeInventory();

            // The action string is the command name, so the saddle item sends "ride" for this pet.
            MiscUtil.sendPetContextCommand(player, pet, action);
        });
        set(slot, item);
    }
}
