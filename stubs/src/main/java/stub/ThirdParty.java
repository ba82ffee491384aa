// Stand-in for the server host: the third-party plug-ins. Not the real API.
package stub;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.UUID;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.beykerykt.lightapi.LightAPI;

public final class ThirdParty {

    private static Economy economy;

    // Makes WorldGuard, Vault and LightAPI present and enabled, and forgets an earlier server's state.
    public static void install(Server server) {
        LightAPI.LEVELS.clear();
        WorldGuard.getInstance().regions.clear();
        for (String name : List.of("WorldGuard", "Vault", "LightAPI")) {
            JavaPlugin.prepare(server, new PluginDescriptionFile(name, "1.0", null), new File(name), new URLClassLoader(new URL[0]));
            JavaPlugin plugin = new JavaPlugin() {
            };
            ((SimplePluginManager) server.getPluginManager()).register(plugin);
            plugin.setEnabled(true);
        }
        server.getServicesManager().register(Economy.class, economy = new Economy());
    }

    public static void setBalance(UUID player, double amount) { economy.balances.put(player, amount); }

    public static double getBalance(UUID player) { return economy.balances.getOrDefault(player, 0D); }

    // A region of the blocks between two corners; it replaces one with the same id.
    public static void addRegion(World world, String id, Location min, Location max) {
        List<ProtectedRegion> regions = WorldGuard.getInstance().regions;
        regions.removeIf(r -> r.getId().equals(id));
        regions.add(new ProtectedRegion(id, world.getName(), new int[]{min.getBlockX(), min.getBlockY(), min.getBlockZ()},
                new int[]{max.getBlockX(), max.getBlockY(), max.getBlockZ()}));
    }

    public static int getLightLevel(Location location) { return LightAPI.LEVELS.getOrDefault(LightAPI.key(location), 0); }
}
