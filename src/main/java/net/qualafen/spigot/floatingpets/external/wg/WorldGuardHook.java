package net.qualafen.spigot.floatingpets.external.wg;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.config.ConfigurationManager;
import com.sk89q.worldguard.config.WorldConfiguration;

import org.bukkit.World;

public class WorldGuardHook {

    /**
     * Overrides the blockPluginSpawning value in the
     * WorldGuard config. This allows Pets to be spawned
     *
     * @param world The world to hook into
     * @return The previous blockPluginSpawning value from WorldGuard. False if no world config is found
     */
    public boolean overrideSpawnBlock(World world) {
        // Returns the old value so the caller can put it back later through setBlockingValue. The
        // config is only written when the old value was true.
        WorldConfiguration worldConfig = getWorldConfig(world);
        if(worldConfig == null) return false;

        boolean previous = worldConfig.blockPluginSpawning;
        if(previous) worldConfig.blockPluginSpawning = false;
        return previous;
    }

    /**
     * The argument is written straight into blockPluginSpawning, so passing true blocks plugin
     * spawning. A world with no WorldGuard config is skipped.
     */
    public void setBlockingValue(World world, boolean allow) {
        WorldConfiguration worldConfig = getWorldConfig(world);
        if(worldConfig == null) return;
        worldConfig.blockPluginSpawning = allow;
    }

    private WorldConfiguration getWorldConfig(World world) {
        // WorldGuard looks configs up by WorldEdit world, so the Bukkit world is adapted first.
        ConfigurationManager configurationManager = WorldGuard.getInstance().getPlatform().getGlobalStateManager();
        com.sk89q.worldedit.world.World adapted = BukkitAdapter.adapt(world);
        return configurationManager.get(adapted);
    }
}
