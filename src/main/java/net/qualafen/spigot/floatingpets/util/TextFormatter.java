/*
 * Builds pet display names and shop price strings from configured format templates, filling
 * placeholders and applying color codes through the plugin's localization. Settings and
 * localization are fetched from the plugin on every call rather than cached.
 */
package net.qualafen.spigot.floatingpets.util;

import cc.pollo.common.locale.Placeholders;
import cc.pollo.common.locale.impl.BukkitLocalization;

import java.text.DecimalFormat;

import net.qualafen.spigot.floatingpets.Constants;
import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.api.misc.Settings;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

public class TextFormatter
{
    private final FloatingPets plugin;

    public TextFormatter(FloatingPets plugin)
    {
        this.plugin = plugin;
    }

    /**
     * Formats the name & health of a pet.
     *
     * @param pet Pet instance that you're getting value for
     * @param color Color the text or not.
     * @return The formatted display name with health.
     */
    public String formatPetDisplayName(Pet pet, boolean color)
    {
        BukkitLocalization localization = this.plugin.getLocalization();
        Settings settings = this.plugin.getSettings();

        String format = settings.getString("pet.name.format.root");
        // The health fragment is filled only when health display is enabled and the pet has an
        // entity; otherwise it is an empty string, so the root format's health placeholder is
        // removed.
        String health = settings.isHealth() && pet.getEntity() != null ? localization.fillPlaceholders(
                new String[]{settings.getString("pet.name.format.health")},
                Placeholders.defineNew("health", Constants.DEFAULT_DECIMAL_FORMAT.format(pet.getEntity().getHealth())) )[0]:"";

        format = localization.fillPlaceholders(
                new String[]{format}, Placeholders.defineNew("health",health))[0];
        // Coloring runs before the name is inserted, so color codes inside the pet's own name stay
        // untranslated unless color is true, when the final step colors the whole string.
        format = localization.color(format);
        format = localization.fillPlaceholders(
                new String[]{format}, Placeholders.defineNew("name",pet.getName()))[0];

        return (color ? localization.color(format):format);
    }

    /**
     * Format a price to the plugin's config.
     *
     * @param price Amount to format.
     * @return Formatted price string.
     */
    public String formatPrice(double price)
    {
        Settings settings = this.plugin.getSettings();
        BukkitLocalization localization = this.plugin.getLocalization();

        boolean shop = settings.isShop();
        // The free text is returned both when the shop is disabled and when price is zero or
        // negative, so a price of 0 or -5 gives the free text. Positive prices use a DecimalFormat
        // built on each call from the configured pattern.
        return (shop) ? price > 0 ?
                localization.fillPlaceholders(
                        new String[]{settings.getString("shop.format.text")},
                        Placeholders.defineNew("price",new DecimalFormat(settings.getString("shop.format.decimal_format")).format(price))
                                .define("currency_symbol",settings.getCurrencySymbol()) )[0]:
                settings.getString("shop.format.free") : settings.getString("shop.format.free");
    }

}
