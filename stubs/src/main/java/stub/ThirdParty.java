// Stand-in for the server host: the region, economy and light plug-ins the project hooks into. Not the real API.
package stub;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Makes the plug-ins WorldGuard, Vault and LightAPI present and enabled, registers the economy
 * service, and lets the launcher and tests set balances, add regions and read placed lights.
 */
public final class ThirdParty {

    /** Light levels placed through LightAPI, by {@link #blockKey}. */
    public static final Map<String, Integer> LIGHTS = new HashMap<>();
    private static final Map<UUID, Double> BALANCES = new HashMap<>();

    private ThirdParty() {
    }

    /** Called by the server at boot, before the project loads; forgets the state of an earlier server. */
    public static void install(Server server) {
        LIGHTS.clear();
        BALANCES.clear();
        regions().clear();
        SimplePluginManager manager = (SimplePluginManager) server.getPluginManager();
        for (String name : List.of("WorldGuard", "Vault", "LightAPI")) {
            JavaPlugin.prepare(server, new PluginDescriptionFile(name, "1.0", ThirdParty.class.getName()),
                    new File(server.getWorldContainer(), "plugins/" + name), new URLClassLoader(new URL[0]));
            JavaPlugin plugin = new JavaPlugin() {
            };
            manager.register(plugin);
            plugin.setEnabled(true);
        }
        server.getServicesManager().register(Economy.class, new Bank(), manager.getPlugin("Vault"), ServicePriority.Normal);
    }

    public static void setBalance(UUID player, double amount) { BALANCES.put(player, amount); }

    public static double getBalance(UUID player) { return BALANCES.getOrDefault(player, 0D); }

    /** Adds a region of the blocks between two corners, replacing one with the same id. */
    public static void addRegion(World world, String id, Location min, Location max) {
        regions().removeIf(r -> r.getId().equals(id));
        regions().add(new ProtectedRegion(id, world.getName(), new int[]{min.getBlockX(), min.getBlockY(), min.getBlockZ()},
                new int[]{max.getBlockX(), max.getBlockY(), max.getBlockZ()}));
    }

    private static List<ProtectedRegion> regions() {
        return WorldGuard.getInstance().getPlatform().getRegionContainer().getRegions();
    }

    /** The level LightAPI created at this block, 0 if none. */
    public static int getLightLevel(Location location) { return LIGHTS.getOrDefault(blockKey(location), 0); }

    public static String blockKey(Location l) { return l.getWorld().getName() + ":" + l.getBlockX() + ":" + l.getBlockY() + ":" + l.getBlockZ(); }

    /** Balances start at 0; a withdrawal needs enough money. */
    private static final class Bank implements Economy {

        @Override
        public boolean has(OfflinePlayer player, double amount) { return getBalance(player) >= amount; }

        @Override
        public double getBalance(OfflinePlayer player) { return ThirdParty.getBalance(player.getUniqueId()); }

        @Override
        public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
            return change(player, -amount, amount >= 0 && has(player, amount) ? null : "Insufficient funds");
        }

        @Override
        public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
            return change(player, amount, amount >= 0 ? null : "Cannot deposit negative funds");
        }

        /** Applies the change unless there is an error. */
        private EconomyResponse change(OfflinePlayer player, double change, String error) {
            if (error == null) setBalance(player.getUniqueId(), getBalance(player) + change);
            return new EconomyResponse(Math.abs(change), getBalance(player), error == null, error);
        }
    }
}
