/*
 * Reads the plugin configuration once, when the object is built, into three cached values: the
 * enabled particles with their display materials, the still-animation type, and a map from region
 * names to disabled pet feature types. The getters return these cached values. Some lookups go
 * through plugin.getSettings() with short keys such as "pet.particle.filter.enabled". Others read
 * the raw configuration under keys that start with "settings.". All fields are final, so later
 * edits to the file are not seen by an existing instance.
 */
package net.qualafen.spigot.floatingpets.manager.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.model.misc.AnimationType;
import net.qualafen.spigot.floatingpets.model.misc.ParticleInfo;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class TypedConfig {

    private final FloatingPets plugin;
    private final FileConfiguration config;

    private final List<ParticleInfo> enabledParticles;
    private final AnimationType animationType;
    private final Map<String, PetFeature.Type[]> disabledAreas;

    public TypedConfig(FloatingPets plugin) {
        this.plugin = plugin;
        this.config = plugin.getConfig();

        // The three loaders run once, here in the constructor. An exception thrown by any of them
        // aborts construction of the whole object.
        this.enabledParticles = loadEnabledParticles();
        this.animationType = loadAnimationType();
        this.disabledAreas = loadDisabledAreas();
    }

    private AnimationType loadAnimationType() {
        // When the still animation is disabled, NONE is returned and the type key is never read.
        // Otherwise the name is upper-cased before valueOf, so case in the file does not matter. A
        // name with no matching constant makes valueOf throw, and a missing type string fails on
        // toUpperCase.
        if(!plugin.getSettings().is("pet.movement.still_animation.enabled")) return AnimationType.NONE;
        String typeStr = plugin.getSettings().getString("pet.movement.still_animation.type");
        return AnimationType.valueOf(typeStr.toUpperCase());
    }

    private Map<String, PetFeature.Type[]> loadDisabledAreas() {
        // This returns null, not an empty map, when the feature is off or the areas section is
        // absent, so callers of getDisabledAreas must handle null.
        if(!plugin.getSettings().is("worldguard.disabled_regions.enabled")) return null;
        ConfigurationSection areaSection = config.getConfigurationSection("settings.worldguard.disabled_regions.areas");
        if(areaSection == null) return null;
        Map<String, PetFeature.Type[]> map = new HashMap<>();
        for(String areaName : areaSection.getKeys(false)) {
            // Each area key maps to its string list converted to feature types. Unlike the
            // animation type, these names are not upper-cased, so they must match the constants
            // exactly or valueOf throws. An empty list gives an empty array.
            map.put(areaName, areaSection.getStringList(areaName).stream().map(PetFeature.Type::valueOf).toArray(PetFeature.Type[]::new));
        }
        return map;
    }

    private List<ParticleInfo> loadEnabledParticles() {
        ConfigurationSection displaySection = config.getConfigurationSection("settings.pet.particle.display_items");
        // Without a display_items section, no particles are enabled at all, whatever the filter
        // says.
        if(displaySection == null) return new ArrayList<>();

        String filter = plugin.getSettings().getString("pet.particle.filter.enabled");

        // Only particles whose data type is Void are kept, meaning those that need no extra data
        // to spawn.
        Stream<Particle> stream = Arrays.stream(Particle.values()).filter(particle -> particle.getDataType() == Void.class);

        // The filter mode doubles as a key suffix: mode "exclude" reads the list at
        // settings.pet.particle.filter.exclude.
        List<String> configValue = config.getStringList("settings.pet.particle.filter." + filter);
        Predicate<Particle> predicate;
        // "exclude" drops the listed names and "include" keeps only them. Any other mode keeps
        // every particle. The comparison is against the exact enum name, so it is case-sensitive.
        switch (filter) {
            case "exclude":
                predicate = (particle) -> !configValue.contains(particle.name());
                break;
            case "include":
                predicate = (particle) -> configValue.contains(particle.name());
                break;
            default:
                predicate = (particle) -> true;
                break;
        }

        List<Particle> particles = stream.filter(predicate).collect(Collectors.toList());

        List<ParticleInfo> infos = new ArrayList<>();
        for(Particle part : particles) {
            // The display entry is looked up by the lower-cased particle name, so FLAME is read
            // from the key "flame".
            String materialStr = displaySection.getString(part.name().toLowerCase());
            // A missing entry falls back to REDSTONE. A configured name that getMaterial cannot
            // resolve yields a null material in the ParticleInfo.
            Material material = materialStr == null ? Material.REDSTONE : Material.getMaterial(materialStr);
            infos.add(new ParticleInfo(material, part));
        }

        return infos;
    }

    public List<ParticleInfo> getEnabledParticles() {
        return enabledParticles;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public Map<String, PetFeature.Type[]> getDisabledAreas() {
        return disabledAreas;
    }
}
