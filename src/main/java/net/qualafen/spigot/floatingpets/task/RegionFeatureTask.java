package net.qualafen.spigot.floatingpets.task;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

/**
 * Switches off the features that the disabled areas list for the WorldGuard regions the pet is
 * in, and back on once it is in none of them.
 */
public class RegionFeatureTask extends PetRunnable {

    public RegionFeatureTask(FloatingPets plugin, Pet pet) {
        super(plugin, pet);
    }

    @Override
    public void execute() {
        Map<String, PetFeature.Type[]> areas = plugin.getTypedConfig().getDisabledAreas();
        // Every type named by any area. Types that no area lists are never touched here, whatever
        // region the pet is in.
        Set<PetFeature.Type> listed = EnumSet.noneOf(PetFeature.Type.class);
        areas.values().forEach(types -> Collections.addAll(listed, types));

        Set<PetFeature.Type> inside = EnumSet.noneOf(PetFeature.Type.class);
        // Regions whose id has no entry are skipped. Overlapping listed regions add their types
        // together.
        for (ProtectedRegion region : WorldGuard.getInstance().getPlatform().getRegionContainer().createQuery()
                .getApplicableRegions(BukkitAdapter.adapt(pet.getEntity().getLocation()))) {
            PetFeature.Type[] types = areas.get(region.getId());
            if (types != null) Collections.addAll(inside, types);
        }

        // The feature's own flag is compared, so a pet respawned outside a region after being
        // despawned inside one gets its features back.
        for (PetFeature.Type type : listed) {
            PetFeature feature = pet.getFeature(type);
            // A pet without this feature gives null and is skipped. The setter is only called on a
            // change, not on every run.
            if (feature != null && feature.isDisabled() != inside.contains(type)) {
                pet.setPetFeatureDisabled(type, inside.contains(type));
            }
        }
    }
}
