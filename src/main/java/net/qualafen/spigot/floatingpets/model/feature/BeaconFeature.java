package net.qualafen.spigot.floatingpets.model.feature;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.misc.FPPlugin;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.BeaconKeys;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.task.PetRunnable;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

/**
 * Gives the pet's owner the EFFECTS while active, renewed every second so they do not run out.
 */
public class BeaconFeature extends PetFeature {

    private PetRunnable task;

    public BeaconFeature() {
        super(Type.BEACON);
    }

    @Override
    public boolean requiresActivation() {
        return true;
    }

    @Override
    public void apply(Pet pet, FPPlugin plugin) {
        // A repeated apply replaces the running task instead of starting a second one.
        if (task != null) task.cancel();
        // The plugin handed to features is the plug-in itself. The task ends with the pet.
        task = new PetRunnable((FloatingPets) plugin, pet) {
            @Override
            public void execute() {
                Player owner = pet.getOnlineOwner();
                // An offline owner skips this tick. The effects resume once the owner is online
                // again.
                if (owner == null) return;
                // An effect lasting under 20 ticks runs out before the next renewal.
                for (PotionEffect effect : getEffects()) owner.addPotionEffect(effect);
            }
        };
        // Starts with no delay, then repeats every 20 ticks.
        task.runTaskTimer((FloatingPets) plugin, 0L, 20L);
    }

    @Override
    public void onDisable(Pet pet) {
        // Only a running beacon gave the effects; the owner's others are left alone.
        if (task == null) return;
        task.cancel();
        // Cleared, so a second disable returns early and removes nothing.
        task = null;
        Player owner = pet.getOnlineOwner();
        if (owner == null) return;
        for (PotionEffect effect : getEffects()) owner.removePotionEffect(effect.getType());
    }

    /**
     * EFFECTS holds an array once parsed; a malformed entry is parsed to an empty list instead.
     */
    private PotionEffect[] getEffects() {
        Object effects = getValue(BeaconKeys.EFFECTS);
        return effects instanceof PotionEffect[] ? (PotionEffect[]) effects : new PotionEffect[0];
    }
}
