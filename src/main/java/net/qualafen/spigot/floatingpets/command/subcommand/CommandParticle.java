/*
 * Either lists the configured enabled particles in a menu or, when a particle name is given, swaps
 * the pet's particle for a new one, stores the change and reports it to the player. A particle is
 * picked by its constant name, ignoring case.
 */
package net.qualafen.spigot.floatingpets.command.subcommand;

import cc.pollo.common.locale.Placeholders;

import java.util.List;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.command.Command;
import net.qualafen.spigot.floatingpets.manager.storage.StorageManager;
import net.qualafen.spigot.floatingpets.model.misc.ParticleInfo;
import net.qualafen.spigot.floatingpets.model.pet.DefaultPetParticle;
import net.qualafen.spigot.floatingpets.util.ItemBuilder;

import org.bukkit.entity.Player;

/**
 * Opens a menu of the enabled particles; "particle <pet> <particle>" gives the pet that particle.
 */
public class CommandParticle extends Command {

    public CommandParticle(FloatingPets plugin) {
        super(plugin, "particle", true);
    }

    @Override
    protected void execute(Player player, Pet pet, String label, String[] args) {
        List<ParticleInfo> particles = plugin.getTypedConfig().getEnabledParticles();
        if (args.length == 0) {
            // Each menu item shows the lower-cased name, and its argument array holds the
            // particle's constant name, the same form the lookup below matches.
            openMenu(player, pet, "particle", particles, info -> new ItemBuilder(info.getMaterial())
                            .name(plugin.getLocalization().transformSingle("menus.particle.item", player,
                                    Placeholders.defineNew("particle", displayName(info)))).build(),
                    info -> new String[]{info.getParticle().name()});
            return;
        }

        // The match ignores case, so "flame" selects FLAME; the first matching enabled particle
        // wins.
        ParticleInfo info = particles.stream().filter(particle -> particle.getParticle().name().equalsIgnoreCase(args[0]))
                .findFirst().orElse(null);
        if (info == null) {
            send(player, "commands.particle.unknown", "particle", args[0]);
            return;
        }
        // The old particle is stopped before it is replaced, since the pet holds no reference to
        // it afterwards.
        if (pet.hasParticle()) pet.getParticle().stop();
        pet.setParticle(new DefaultPetParticle(plugin, info.getParticle(), plugin.getSettings().getInt("pet.particle.speed")));
        plugin.getStorageManager().updatePet(pet, StorageManager.Action.PARTICLE);
        // An unspawned pet only stores the particle; PetManager.spawnPet starts it once the pet
        // spawns.
        if (isSpawned(pet)) pet.getParticle().start();
        send(player, "commands.particle.set", "name", pet.getName(), "particle", displayName(info));
    }

    private String displayName(ParticleInfo info) {
        // For example, SOUL_FIRE_FLAME becomes "soul fire flame".
        return info.getParticle().name().toLowerCase().replace('_', ' ');
    }
}
