/*
 * Loads pet categories from the "categories.types" section of categories.yml into an in-memory
 * list and looks them up by id. loadCategories loads the "default" entry before any other, because
 * each other category first copies default's merged features and then applies its own "features"
 * section through FeatureManager.loadFeatures. getCategoryById reads the same list, so a category
 * counts as present only after loadCategory has added it.
 */
package net.qualafen.spigot.floatingpets.manager.category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.model.category.CategoryManager;
import net.qualafen.spigot.floatingpets.api.model.category.PetCategory;
import net.qualafen.spigot.floatingpets.api.model.feature.PetFeature;
import net.qualafen.spigot.floatingpets.model.config.YAMLFile;

import org.bukkit.configuration.ConfigurationSection;

/**
 * The default pet category manager
 * handler for loading and getting pet categories
 */
public class DefaultCategoryManager implements CategoryManager {

    /**
     * The loaded pet categories
     */
    private final List<PetCategory> categories = new ArrayList<>();

    private final FloatingPets plugin;

    private final YAMLFile categoryConfig;

    /**
     * Id of the base category whose merged features every other enabled category copies first.
     */
    private final static String DEFAULT_CATEGORY_NAME = "default";

    public DefaultCategoryManager(FloatingPets plugin) {
        this.plugin = plugin;
        categoryConfig = plugin.getYamlManager().loadIfNotExists("categories.yml");
    }

    /**
     * Loads categories from 'categories.yml'
     */
    @Override
    public void loadCategories() {
        plugin.sendStartupMessage("Loading categories", true);
        ConfigurationSection section = categoryConfig.getConfiguration().getConfigurationSection("categories.types");
        // With no types section, nothing is loaded and nothing is logged.
        if(section == null) return;

        // A missing default stops loading entirely, so no other category is loaded either.
        if(!section.contains(DEFAULT_CATEGORY_NAME)) {
            plugin.getLogger().log(Level.SEVERE, "Default category is not defined, the plugin will not function properly!");
            return;
        }

        // Must come first so that getCategoryById finds it when each later category is seeded.
        loadCategory(section, DEFAULT_CATEGORY_NAME);

        // getKeys(false) returns only the direct child keys, which are the category ids; default
        // is filtered out so it is not loaded a second time.
        section.getKeys(false).stream()
                .filter(id -> !id.equals(DEFAULT_CATEGORY_NAME))
                .forEach(id -> loadCategory(section, id));
    }

    /**
     * Loads a category and its features
     *
     * @param section Types section
     * @param id The category name
     */
    @Override
    public void loadCategory(ConfigurationSection section, String id) {
        ConfigurationSection categorySection = section.getConfigurationSection(id);
        if(categorySection == null) return;
        // A missing "enabled" key counts as disabled, so only an explicit true loads the category.
        if(!(categorySection.contains("enabled") && categorySection.getBoolean("enabled"))) return;

        String name = categorySection.getString("name");

        plugin.sendStartupMessage("Loading category " + id, false);
        Map<PetFeature.Type, PetFeature> features = new HashMap<>();

        if(!id.equals(DEFAULT_CATEGORY_NAME)) {
            // A disabled default category is not loaded; getCategoryById then returns null and
            // nothing is seeded.
            PetCategory defaultCategory = this.getCategoryById(DEFAULT_CATEGORY_NAME);
            // Seeds the map with default's own feature objects, keyed by type. For a type that
            // also appears in this category's section, loadFeatures builds a new object and copies
            // the seeded values into it before parsing.
            if (defaultCategory != null) defaultCategory.getMergedFeatures().values().forEach(feature -> features.put(feature.getType(), feature));
        }

        // If the category has no "features" section, loadFeatures returns a new empty map and
        // ignores the seeded one, so that category inherits nothing from default.
        Map<PetFeature.Type, PetFeature> values = plugin.getFeatureManager().loadFeatures(categorySection, features);
        categories.add(PetCategory.builder()
                .id(id)
                .name(name)
                .features(values)
                .build());
    }

    @Override
    public PetCategory getCategoryById(String id) {
        // Returns the first match in load order, or null when the id was never loaded or was
        // disabled.
        return categories
                .stream()
                .filter(category -> category.getId().equals(id))
                .findAny()
                .orElse(null);
    }
}
