/*
 * Gives features access to settings, the logger and setting a skull's head texture.
 */
package net.qualafen.spigot.floatingpets.api.misc;

import java.util.logging.Logger;

import org.bukkit.inventory.meta.SkullMeta;

public interface FPPlugin {

    Settings getSettings();
    Logger getLogger();
    void setHeadTexture(SkullMeta meta, String texture);
}
