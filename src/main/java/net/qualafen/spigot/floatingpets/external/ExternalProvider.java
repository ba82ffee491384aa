package net.qualafen.spigot.floatingpets.external;

import cc.pollo.common.misc.Manager;

import net.milkbowl.vault.economy.Economy;
import net.qualafen.spigot.floatingpets.FloatingPets;
import net.qualafen.spigot.floatingpets.external.wg.WorldGuardHook;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Hooks into the optional plug-ins WorldGuard, Vault and LightAPI.
 */
public class ExternalProvider implements Manager {

    private final FloatingPets plugin;
    private WorldGuardHook worldGuardHook;
    private Economy economy;

    public ExternalProvider(FloatingPets plugin) {
        this.plugin = plugin;
    }

    /**
     * Hooks WorldGuard and the Vault economy when those plug-ins are present.
     */
    @Override
    public void enable() {
        // The check is by plug-in name, so the hook stays null when WorldGuard is absent.
        if (Bukkit.getPluginManager().getPlugin("WorldGuard") != null) {
            this.worldGuardHook = new WorldGuardHook();
            plugin.sendStartupMessage("Hooked into WorldGuard", false);
        }
        if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
            // Vault can be present with no economy registered. Then the economy stays null.
            RegisteredServiceProvider<Economy> provider = Bukkit.getServicesManager().getRegistration(Economy.class);
            if (provider != null) {
                this.economy = provider.getProvider();
                plugin.sendStartupMessage("Hooked into Vault economy", false);
            }
        }
    }

    @Override
    public void disable() {
        // Cleared so that the getters report both hooks as missing after disable.
        this.worldGuardHook = null;
        this.economy = null;
    }

    /**
     * Asked while categories load, before {@link #enable()}, so it reads the setting directly.
     */
    public boolean isRiding() {
        return plugin.getSettings().isRiding();
    }

    /**
     * Asked while categories load, before {@link #enable()}, so it checks the plug-in directly.
     */
    public boolean isLightApi() {
        return Bukkit.getPluginManager().getPlugin("LightAPI") != null;
    }

    /**
     * Null when Vault or an economy is missing.
     */
    public Economy getEconomy() {
        return economy;
    }

    /**
     * Null when WorldGuard is missing.
     */
    public WorldGuardHook getWorldGuardHook() {
        return worldGuardHook;
    }
}
