/*
 * Toggles the light feature; all of the logic is in FeatureCommand.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.command.FeatureCommand;

/**
 * Switches the pet's light feature on or off.
 */
public class CommandLight extends FeatureCommand {

    public CommandLight(FloatingPets plugin) {
        // The name is also the word typed after /pet.
        super(plugin, "light", PetFeature.Type.LIGHT);
    }
}
