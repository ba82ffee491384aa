/*
 * Builds the idle animation task for one pet and its online owner. The animation class is chosen
 * by the animation type, which is read from the typed config once when the factory is constructed.
 * A later config change does not affect an existing factory.
 */
package net.qualafen.spigot.floatingpets.factory;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.cosmetic.PetStillAnimation;
import net.qualafen.spigot.floatingpets.model.misc.AnimationType;
import net.qualafen.spigot.floatingpets.task.animation.CircleAnimation;
import net.qualafen.spigot.floatingpets.task.animation.FloatAnimation;
import net.qualafen.spigot.floatingpets.task.animation.LookAroundAnimation;

import org.bukkit.entity.Player;

public class StillAnimationFactory {

    private final FloatingPets plugin;

    /**
     * Cached in the constructor; create switches on this value and never reads the config again.
     */
    private final AnimationType animationType;

    public StillAnimationFactory(FloatingPets plugin) {
        this.plugin = plugin;
        this.animationType = plugin.getTypedConfig().getAnimationType();
    }

    public PetStillAnimation create(Pet pet, Player onlineOwner) {
        switch (animationType) {
            case CIRCLE: return new CircleAnimation(plugin, pet, onlineOwner);
            case FLOAT: return new FloatAnimation(plugin, pet, onlineOwner);
            // LOOK_AROUND falls through to the NONE case, so both return a LookAroundAnimation;
            // NONE still produces a running animation, not null.
            case LOOK_AROUND:
            case NONE: return new LookAroundAnimation(plugin, pet, onlineOwner);
        }
        // Reached only for an animation type with no case above; the caller then receives null.
        return null;
    }
}
