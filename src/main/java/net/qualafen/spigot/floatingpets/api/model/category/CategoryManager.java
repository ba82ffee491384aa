/*
 * Loads pet categories from configuration sections and looks them up by id.
 */
package net.qualafen.spigot.floatingpets.api.model.category;

import org.bukkit.configuration.ConfigurationSection;

public interface CategoryManager {

    void loadCategories();
    void loadCategory(ConfigurationSection categoryData, String id);
    PetCategory getCategoryById(String id);
}
