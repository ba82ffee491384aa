package net.qualafen.spigot.floatingpets.model.feature;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.misc.FPPlugin;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.HealthRegenerationKeys;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.task.PetRunnable;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.LivingEntity;

/**
 * Heals the pet by REGENERATION_VALUE every second, up to its maximum health.
 */
public class HealthRegenerationFeature extends PetFeature {

    private PetRunnable task;

    public HealthRegenerationFeature() {
        super(Type.HEALTH_REGENERATION);
    }

    @Override
    public void apply(Pet pet, FPPlugin fpPlugin) {
        // Cancels any running task first, so a repeated apply leaves only one timer.
        onDisable(pet);
        // The plugin handed to features is the plug-in itself, which also stores and names pets.
        FloatingPets plugin = (FloatingPets) fpPlugin;
        // The task ends with the pet.
        task = new PetRunnable(plugin, pet) {
            @Override
            public void execute() {
                LivingEntity entity = pet.getEntity();
                // getValue includes modifiers, so a raised maximum health is the cap.
                double max = entity.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
                // With max 20, health 18.5 and REGENERATION_VALUE 4, health becomes 20, not 22.5.
                double health = Math.min(max, entity.getHealth() + getDoubleValue(HealthRegenerationKeys.REGENERATION_VALUE));
                // At full health, or with a value of zero or below, nothing changes and the name
                // tag is not redrawn.
                if (health <= entity.getHealth()) return;

                entity.setHealth(health);
                // The name tag shows the health; despawning stores it.
                pet.getNameTag().setCustomName(plugin.getTextFormatter().formatPetDisplayName(pet, true));
                pet.setLastHealth(health);
            }
        };
        // The first heal comes one second after apply, then one every 20 ticks.
        task.runTaskTimer(plugin, 20L, 20L);
    }

    @Override
    public void onDisable(Pet pet) {
        if (task != null) task.cancel();
        task = null;
    }
}
