package net.qualafen.spigot.floatingpets.command;

import cc.pollo.common.locale.Placeholders;
import cc.pollo.common.menu.model.MenuItem;
import cc.pollo.common.menu.model.types.PaginatedObjectMenu;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.milkbowl.vault.economy.Economy;
import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.menu.main.MenuPetSpecification;
import net.qualafen.spigot.floatingpets.util.MiscUtil;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A /pet subcommand. Subcommands acting on one pet override the Pet variant of execute; the base
 * picks that pet from the pet id menus put first, the player's only fitting pet, or a menu.
 */
public abstract class Command {

    protected final FloatingPets plugin;
    private final String name;
    private final boolean playerOnly;
    private final List<String> aliases;

    protected Command(FloatingPets plugin, String name, boolean playerOnly, String... aliases) {
        this.plugin = plugin;
        this.name = name;
        this.playerOnly = playerOnly;
        // A fixed-size list, so aliases cannot be added later.
        this.aliases = Arrays.asList(aliases);
    }

    /**
     * Runs the subcommand. The label is the word that was used (name or alias), args the words
     * after it. Overridden by subcommands that do not act on a pet.
     */
    public void execute(CommandSender sender, String label, String[] args) {
        // The cast only holds for player senders. Subcommands using this method must be
        // player-only, which the executor checks before calling.
        Player player = (Player) sender;
        List<Pet> pets = plugin.getStorageManager().getPetsByOwner(player.getUniqueId());
        if (pets.isEmpty()) {
            send(player, "commands.no_pets");
            return;
        }

        // Only the player's own pets match, so another player's pet id is an ordinary argument.
        String first = args.length == 0 ? "" : args[0];
        Pet pet = pets.stream().filter(owned -> owned.getUniqueId().toString().equalsIgnoreCase(first))
                .findFirst().orElse(null);
        if (pet == null) {
            // The label is passed on so isTarget can judge per word used.
            List<Pet> targets = pets.stream().filter(owned -> isTarget(owned, label)).collect(Collectors.toList());
            if (targets.size() > 1) {
                // The menu sends this command again with the picked pet's id before the args.
                new MenuPetSpecification(plugin, player, title(player, "specification"), targets, true, label, args)
                        .open(plugin.getMenuManager());
                return;
            }
            // A single fitting pet is used without asking.
            pet = targets.isEmpty() ? null : targets.get(0);
        } else {
            // The id is dropped so the pet variant only sees the remaining args.
            args = Arrays.copyOfRange(args, 1, args.length);
        }

        // An id given outright may name a pet that does not fit, e.g. one not spawned; this check
        // covers that case.
        if (pet == null || !isTarget(pet, label)) {
            send(player, "commands.no_suitable_pet");
            return;
        }
        execute(player, pet, label, args);
    }

    /**
     * Runs the subcommand for one of the player's pets; args no longer hold the pet id.
     */
    protected void execute(Player player, Pet pet, String label, String[] args) {
    }

    /**
     * Whether the pet can be the subject of this subcommand, e.g. only spawned pets can ride.
     */
    protected boolean isTarget(Pet pet, String label) {
        return true;
    }

    protected boolean isSpawned(Pet pet) {
        return plugin.getPetManager().isPetSpawned(pet);
    }

    /**
     * Sends a message; placeholders come as name, value pairs.
     */
    protected void send(CommandSender sender, String key, String... placeholders) {
        Placeholders defined = new Placeholders();
        // A trailing name without a value is skipped. ("name", "Rex", "feature") defines only
        // name.
        for (int i = 0; i + 1 < placeholders.length; i += 2) defined.define(placeholders[i], placeholders[i + 1]);
        plugin.getLocalization().sendMessage(sender, key, defined);
    }

    protected String title(Player player, String menu) {
        // The title is read from "menus.titles.<menu>".
        return plugin.getLocalization().transformSingle("menus.titles." + menu, player);
    }

    /**
     * Takes the price through the economy. Nothing is charged while the shop is off.
     *
     * @return false, after telling the player, when the player cannot pay
     */
    protected boolean pay(Player player, double price) {
        // A price of zero or less is always free.
        if (!plugin.getSettings().isShop() || price <= 0) return true;
        Economy economy = plugin.getExternalProvider().getEconomy();
        // A missing economy provider counts as the player being unable to pay.
        if (economy == null || !economy.has(player, price)) {
            send(player, "commands.cannot_afford", "price", plugin.getTextFormatter().formatPrice(price));
            return false;
        }
        economy.withdrawPlayer(player, price);
        return true;
    }

    /**
     * Opens a menu of the given objects; clicking one sends this subcommand for the pet with the
     * object's args.
     */
    protected <T> void openMenu(Player player, Pet pet, String menu, List<T> objects,
                                Function<T, ItemStack> display, Function<T, String[]> args) {
        // Six rows, with objects in slots 9 to 44 (36 per page). Rows 1 and 6 are borders; the
        // arrows at 45 and 53 replace border panes because they are set after buildUi.
        new PaginatedObjectMenu<T>(title(player, menu), 6, player, objects, 9, 9 * 5) {
            @Override
            public MenuItem buildItem(T object, int index) {
                return new MenuItem(display.apply(object), click -> {
                    Player clicker = click.getPlayer();
                    // Closing fires the close event, which removes the menu from the manager
                    // before the command is sent.
                    clicker.closeInventory();
                    // Uses the subcommand's own name, not the alias that opened the menu.
                    MiscUtil.sendPetContextCommand(clicker, pet, name, args.apply(object));
                });
            }

            @Override
            public void buildUi() {
                filledRows(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1, 6);
            }
        }.open(plugin.getMenuManager());
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public String getPermission() {
        // For example "floatingpets.command.hide".
        return "floatingpets.command." + name;
    }

    public boolean isPlayerOnly() {
        return playerOnly;
    }
}
