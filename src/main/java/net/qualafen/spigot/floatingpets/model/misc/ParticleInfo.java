package net.qualafen.spigot.floatingpets.model.misc;

import org.bukkit.Material;
import org.bukkit.Particle;

/**
 * A particle players may choose, with the item that shows it in the particle menu.
 */
public class ParticleInfo {

    private final Material material;
    private final Particle particle;

    /**
     * Holds the values as given; neither argument is checked, so a null stays null.
     */
    public ParticleInfo(Material material, Particle particle) {
        this.material = material;
        this.particle = particle;
    }

    public Material getMaterial() {
        return material;
    }

    public Particle getParticle() {
        return particle;
    }
}
