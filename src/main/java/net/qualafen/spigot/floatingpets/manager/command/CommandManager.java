package net.qualafen.spigot.floatingpets.manager.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.command.Command;

/**
 * Holds the /pet subcommands, found by name or alias.
 */
public class CommandManager {

    private final List<Command> commands = new ArrayList<>();
    private final Map<String, Command> lookup = new HashMap<>();

    /**
     * Built with the plugin, before localization exists, so it only stores commands.
     */
    public CommandManager(FloatingPets plugin) {
    }

    public void registerCommand(Command command) {
        commands.add(command);
        // A later command with the same name or alias takes over that lookup key. The list keeps
        // both commands.
        lookup.put(command.getName(), command);
        command.getAliases().forEach(alias -> lookup.put(alias, command));
    }

    public Command getCommand(String nameOrAlias) {
        // Input is lower-cased but keys are stored as registered. For example, "Rename" is found
        // only if it was registered in lower case.
        return lookup.get(nameOrAlias.toLowerCase(Locale.ROOT));
    }

    /**
     * The commands in registration order, each once.
     */
    public List<Command> getCommands() {
        return commands;
    }
}
