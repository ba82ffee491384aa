/*
 * Binds the "ride" subcommand to the riding feature type and leaves the handling to
 * FeatureCommand.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.command.FeatureCommand;

/**
 * Switches the pet's riding feature on or off.
 */
public class CommandRide extends FeatureCommand {

    public CommandRide(FloatingPets plugin) {
        super(plugin, "ride", PetFeature.Type.RIDING);
    }
}
