/*
 * Sends each /pet call to a subcommand found by its lowercased first word. It checks in turn that
 * the subcommand exists, that the sender has its permission, and that a player-only subcommand
 * comes from a player. The first check that fails answers with a localized message. Only when
 * every check passes does the subcommand run, with the words after the first.
 */
package net.qualafen.spigot.floatingpets.command;

import cc.pollo.common.locale.Placeholders;

import java.util.Arrays;
import java.util.Locale;

import net.qualafen.spigot.floatingpets.FloatingPets;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * The executor of /pet: the first word picks the subcommand, /pet alone shows help.
 */
public class BaseCommandExecutor implements CommandExecutor {

    private final FloatingPets plugin;

    public BaseCommandExecutor(FloatingPets plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull org.bukkit.command.Command command,
                             @NotNull String label, @NotNull String[] args) {
        // With no arguments the name is "help", so "/pet" shows help, and "/pet Hide" looks up
        // "hide".
        String name = args.length == 0 ? "help" : args[0].toLowerCase(Locale.ROOT);
        Command subcommand = plugin.getCommandManager().getCommand(name);
        if (subcommand == null) {
            plugin.getLocalization().sendMessage(sender, "commands.unknown", Placeholders.defineNew("command", name));
        } else if (!sender.hasPermission(subcommand.getPermission())) {
            plugin.getLocalization().sendMessage(sender, "commands.no_permission");
        } else if (subcommand.isPlayerOnly() && !(sender instanceof Player)) {
            plugin.getLocalization().sendMessage(sender, "commands.player_only");
        } else {
            // The label passed on is the lowercased word, not the typed label. With no arguments
            // the empty array goes through unchanged; otherwise the first word is dropped, e.g.
            // ["hide", "abc"] becomes ["abc"].
            subcommand.execute(sender, name, args.length == 0 ? args : Arrays.copyOfRange(args, 1, args.length));
        }
        // Every case has answered with its own message, so the usage line is never shown.
        return true;
    }
}
