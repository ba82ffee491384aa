/*
 * Works in three steps, chosen by the number of arguments. No arguments lists the pet's upgradable
 * features. A feature name lists that feature's values with level, maximum and next cost. A
 * feature and value name charge the next level's cost, raise the stored level, save the pet and
 * reload its features. Everything stops when upgrades are off in settings.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import cc.pollo.common.locale.Placeholders;
import cc.pollo.common.locale.impl.BukkitLocalization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.upgrade.PetUpgradeType;
import net.qualafen.spigot.floatingpets.api.model.pet.upgrade.PetUpgradeValue;
import net.qualafen.spigot.floatingpets.command.Command;
import net.qualafen.spigot.floatingpets.manager.storage.StorageManager;
import net.qualafen.spigot.floatingpets.util.ItemBuilder;

import org.bukkit.entity.Player;

/**
 * "upgrade <pet>" opens a menu of the pet's upgradable features, "upgrade <pet> <feature>" a menu
 * of that feature's values, and "upgrade <pet> <feature> <value>" buys the value's next level.
 */
public class CommandUpgrade extends Command {

    public CommandUpgrade(FloatingPets plugin) {
        super(plugin, "upgrade", true);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        if (!plugin.getSettings().isUpgrades()) {
            send(player, "commands.upgrade.disabled");
            return;
        }
        BukkitLocalization localization = plugin.getLocalization();
        Map<PetFeature.Type, PetUpgradeType> upgrades = plugin.getFeatureManager().getUpgrades();
        if (args.length == 0) {
            // Only upgrade types for features the pet has are listed.
            List<PetUpgradeType> types = upgrades.values().stream()
                    .filter(type -> pet.hasFeature(type.getType())).collect(Collectors.toList());
            openMenu(player, pet, "upgrade", types,
                    type -> new ItemBuilder(type.getDisplayItem()).name(localization.color(type.getName())).build(),
                    type -> new String[]{type.getType().name()});
            return;
        }

        // The feature name is matched by its constant name, ignoring case, and only among features
        // the pet has.
        PetUpgradeType type = upgrades.values().stream()
                .filter(upgradeType -> upgradeType.getType().name().equalsIgnoreCase(args[0]) && pet.hasFeature(upgradeType.getType()))
                .findFirst().orElse(null);
        // A value is looked up only when a second argument is given; its key is upper-cased first.
        PetUpgradeValue value = type == null || args.length < 2 ? null : type.getUpgrades().get(args[1].toUpperCase());
        // One argument with a known feature gets past this check and opens the value menu; two
        // arguments need both names to resolve.
        if (type == null || args.length > 1 && value == null) {
            send(player, "commands.upgrade.unknown", "upgrade", String.join(" ", args));
            return;
        }
        // computeIfAbsent puts an empty map into the pet's own upgrades, so levels written below
        // land on the pet.
        Map<String, Integer> levels = pet.getUpgrades().computeIfAbsent(type.getType(), feature -> new HashMap<>());
        if (value == null) {
            openMenu(player, pet, "upgrade_values", new ArrayList<>(type.getUpgrades().entrySet()), entry -> {
                // A value with no recorded level counts as level 1.
                int level = levels.getOrDefault(entry.getKey(), 1);
                PetUpgradeValue upgradeValue = entry.getValue();
                Placeholders placeholders = Placeholders.defineNew("level", String.valueOf(level))
                        .define("max", String.valueOf(upgradeValue.getMaxLevel()));
                // Level n is at index n - 1, so the next level's cost is at index level.
                if (level < upgradeValue.getMaxLevel())
                    placeholders.define("cost", plugin.getTextFormatter().formatPrice(upgradeValue.getUpgrades()[level].getCost()));
                // For example, with maximum 3 and level 1 the lore shows the cost at index 1; at
                // level 3 the max-level lore is used and no cost is defined.
                return new ItemBuilder(upgradeValue.getDisplayItem()).name(localization.color(upgradeValue.getName()))
                        .lore(localization.transform(level < upgradeValue.getMaxLevel() ? "menus.upgrade.lore" : "menus.upgrade.lore_max",
                                player, placeholders)).build();
            }, entry -> new String[]{type.getType().name(), entry.getKey()});
            return;
        }

        // Upper-cased to match the key used in the lookup above.
        String key = args[1].toUpperCase();
        int level = levels.getOrDefault(key, 1);
        if (level >= value.getMaxLevel()) {
            send(player, "commands.upgrade.max_level", "upgrade", localization.color(value.getName()));
            return;
        }
        // Payment comes before the level changes, so a refused payment leaves the level as it was.
        if (!pay(player, value.getUpgrades()[level].getCost())) return;
        levels.put(key, level + 1);
        plugin.getStorageManager().updatePet(pet, StorageManager.Action.UPGRADE);
        // Stored first, then reloaded, so a spawned pet's features take the new level's values.
        plugin.getPetManager().reloadFeatures(pet);
        send(player, "commands.upgrade.done", "upgrade", localization.color(value.getName()), "level", String.valueOf(level + 1));
    }
}
