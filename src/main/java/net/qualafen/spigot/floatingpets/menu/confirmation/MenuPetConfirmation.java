/*
 * Abstract one-row confirmation menu. It shows a confirm pane in slot 2, the pet type's display
 * item in slot 4 and a cancel pane in slot 6. Subclasses supply onConfirm and onCancel, which the
 * panes call with the clicking player. The pet item has no click handler.
 */
package net.qualafen.spigot.floatingpets.menu.confirmation;

import cc.pollo.common.locale.impl.BukkitLocalization;
import cc.pollo.common.menu.model.Menu;
import cc.pollo.common.menu.model.MenuItem;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.PetType;
import net.qualafen.spigot.floatingpets.util.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public abstract class MenuPetConfirmation extends Menu {

    private final FloatingPets plugin;
    private final PetType type;

    public MenuPetConfirmation(FloatingPets plugin, String title, Player player, PetType type) {
        // One row gives nine slots, so slots 2, 4 and 6 place the three items centred, with gaps
        // between them.
        super(title, 1, player);
        this.plugin = plugin;
        this.type = type;
    }

    @Override
    public void buildMenu() {
        // The display builder is fetched fresh on each build, from the type passed at
        // construction.
        ItemBuilder petItemBuilder = plugin.getPetDisplayItem(type);

        BukkitLocalization localization = plugin.getLocalization();
        Player player = getPlayer();

        set(2, new MenuItem(new ItemBuilder(Material.LIME_STAINED_GLASS_PANE).name(localization.color(localization.transformSingle("menus.confirmation.items.confirm", player))).build(), (click) -> {
            // The player is taken from the click rather than the menu owner.
            onConfirm(click.getPlayer());
        }));

        set(4, new MenuItem(petItemBuilder.build()));

        set(6, new MenuItem(new ItemBuilder(Material.RED_STAINED_GLASS_PANE).name(localization.color(localization.transformSingle("menus.confirmation.items.cancel", player))).build(), (click) -> {
            onCancel(click.getPlayer());
        }));
    }

    /**
     * Called when the confirm pane is clicked.
     */
    public abstract void onConfirm(Player player);

    /**
     * Called when the cancel pane is clicked.
     */
    public abstract void onCancel(Player player);
}
