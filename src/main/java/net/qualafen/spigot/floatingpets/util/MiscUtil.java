package net.qualafen.spigot.floatingpets.util;

import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Helpers that let menus run pet subcommands as the clicking player.
 */
public final class MiscUtil {

    private MiscUtil() {
    }

    /**
     * Runs "/pet <text>" as the player, e.g. "select cat" runs "/pet select cat".
     */
    public static void sendSubCommand(Player player, String text) {
        // Sent without a slash, with the player as the sender.
        player.performCommand("pet " + text);
    }

    /**
     * Runs "/pet <command> <pet unique id> <args...>", so the subcommand acts on that one pet.
     */
    public static void sendPetContextCommand(Player player, Pet pet, String command, String... args) {
        // With no args only the id follows, e.g. "rename" gives "rename <id>". Args are joined by
        // single spaces, so one holding a space arrives as two.
        StringBuilder text = new StringBuilder(command).append(' ').append(pet.getUniqueId());
        for (String arg : args) text.append(' ').append(arg);
        sendSubCommand(player, text.toString());
    }

    /**
     * True when both are the same server entity; a null side never matches.
     */
    public static boolean isSameSpawnedEntity(Entity first, Entity second) {
        // Compares unique ids, so two objects for the same entity still match.
        return first != null && second != null && first.getUniqueId().equals(second.getUniqueId());
    }
}
