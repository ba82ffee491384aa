// Stand-in for the server host: third-party plug-ins. Not the real API.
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
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class ThirdParty {

    // Light levels placed through LightAPI, by blockKey.
    public static final Map<String, Integer> LIGHTS = new HashMap<>();
    private static final Map<UUID, Double> BALANCES = new HashMap<>();

    // Makes WorldGuard, Vault and LightAPI present and enabled, and forgets an earlier server's state.
    public static void install(Server server) {
        LIGHTS.clear();
        BALANCES.clear();
        WorldGuard.getInstance().regions.clear();
        for (String name : List.of("WorldGuard", "Vault", "LightAPI")) {
            JavaPlugin.prepare(server, new PluginDescriptionFile(name, "1.0", null), new File(name), new URLClassLoader(new URL[0]));
            JavaPlugin plugin = new JavaPlugin() {
            };
            ((SimplePluginManager) server.getPluginManager()).register(plugin);
            plugin.setEnabled(true);
        }
        server.getServicesManager().register(Economy.class, new Bank());
    }

    public static void setBalance(UUID player, double amount) { BALANCES.put(player, amount); }

    public static double getBalance(UUID player) { return BALANCES.getOrDefault(player, 0D); }

    // A region of the blocks between two corners; it replaces one with the same id.
    public static void addRegion(World world, String id, Location min, Location max) {
        List<ProtectedRegion> regions = WorldGuard.getInstance().regions;
        regions.removeIf(r -> r.getId().equals(id));
        regions.add(new ProtectedRegion(id, world.getName(), new int[]{min.getBlockX(), min.getBlockY(), min.getBlockZ()},
                new int[]{max.getBlockX(), max.getBlockY(), max.getBlockZ()}));
    }

    public static int getLightLevel(Location location) { return LIGHTS.getOrDefault(blockKey(location), 0); }

    public static String blockKey(Location l) { return l.getWorld().getName() + ":" + l.getBlockX() + ":" + l.getBlockY() + ":" + l.getBlockZ(); }

    // Balances start at 0; a withdrawal needs enough money.
    private static final class Bank implements Economy {

        @Override
        public boolean has(OfflinePlayer player, double amount) { return getBalance(player) >= amount; }

        @Override
        public double getBalance(OfflinePlayer player) { return ThirdParty.getBalance(player.getUniqueId()); }

        @Override
        public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
            if (!has(player, amount)) return new EconomyResponse(amount, getBalance(player), false, "Insufficient funds");
            return depositPlayer(player, -amount);
        }

        @Override
        public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
            setBalance(player.getUniqueId(), getBalance(player) + amount);
            return new EconomyResponse(Math.abs(amount), getBalance(player), true, null);
        }
    }
}
