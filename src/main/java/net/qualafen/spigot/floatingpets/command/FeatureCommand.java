/*
 * Toggles one feature type on a spawned pet. Subclasses give only a name and a type, and the base
 * Command picks which pet to act on.
 */
package net.qualafen.spigot.floatingpets.command;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

import org.bukkit.entity.Player;

/**
 * A subcommand that switches one feature of a spawned pet on or off.
 */
public abstract class FeatureCommand extends Command {

    private final PetFeature.Type type;

    protected FeatureCommand(FloatingPets plugin, String name, PetFeature.Type type) {
        super(plugin, name, true);
        this.type = type;
    }

    @Override
    protected boolean isTarget(Pet pet, String label) {
        // Only spawned pets count, so with none spawned the player gets the no-suitable-pet
        // message.
        return isSpawned(pet);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        PetFeature feature = pet.getFeature(type);
        // Makes the name used in messages, e.g. type BEACON becomes "beacon", and each underscore
        // becomes a space.
        String featureName = type.name().toLowerCase().replace('_', ' ');
        if (feature == null) {
            send(player, "commands.feature.missing", "name", pet.getName(), "feature", featureName);
        } else if (feature.isActivated()) {
            // An active feature is turned off before the disabled check, so it can still be
            // switched off while disabled. The flag is cleared before onDisable runs.
            feature.setActivated(false);
            feature.onDisable(pet);
            send(player, "commands.feature.deactivated", "name", pet.getName(), "feature", featureName);
        } else if (feature.isDisabled()) {
            // Disabled, e.g. inside a region that forbids it.
            send(player, "commands.feature.disabled", "name", pet.getName(), "feature", featureName);
        } else {
            // The flag is set before apply, so apply already sees the feature as active.
            feature.setActivated(true);
            feature.apply(pet, plugin);
            send(player, "commands.feature.activated", "name", pet.getName(), "feature", featureName);
        }
    }
}
