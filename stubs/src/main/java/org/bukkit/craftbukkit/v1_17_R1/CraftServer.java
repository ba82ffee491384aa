// Stand-in for the server host: CraftServer. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1;

import com.mojang.authlib.GameProfile;

import java.io.*;
import java.util.*;
import java.util.logging.*;

import net.minecraft.server.level.EntityPlayer;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_17_R1.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_17_R1.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;

import stub.ThirdParty;

public class CraftServer implements Server {
    private static final StringBuilder OUT = new StringBuilder();

    private final File folder;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<UUID, CraftPlayer> players = new LinkedHashMap<>();
    private final Logger logger = Logger.getAnonymousLogger();
    private final SimplePluginManager pluginManager;
    private final CraftScheduler scheduler = new CraftScheduler();
    private final ServicesManager servicesManager = new ServicesManager();
    private final CraftScoreboardManager scoreboardManager = new CraftScoreboardManager();

    public CraftServer(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
        net.minecraft.world.entity.Entity.nextId = 0;
        for (String name : List.of("world", "world_nether")) worlds.put(name, new net.minecraft.world.level.World(name).getWorld());
        logger.setUseParentHandlers(false);
        logger.addHandler(new ConsoleHandler() {
            public void publish(LogRecord record) {
                StringWriter text = new StringWriter();
                text.append("[").append(record.getLevel().getName()).append("] ").append(new SimpleFormatter().formatMessage(record));
                if (record.getThrown() != null) record.getThrown().printStackTrace(new PrintWriter(text.append('\n')));
                print(text.toString().stripTrailing());
            }
        });
        pluginManager = new SimplePluginManager(this);
        ThirdParty.install(this);
    }

    public static synchronized void print(String line) { OUT.append(line).append('\n'); }

    public static synchronized String drain() {
        String text = OUT.toString();
        OUT.setLength(0);
        return text;
    }

    public CraftPlayer addPlayer(String name) {
        net.minecraft.world.level.World world = ((CraftWorld) worlds.get("world")).getHandle();
        EntityPlayer handle = new EntityPlayer(world, new GameProfile(getOfflinePlayer(name).getUniqueId(), name));
        handle.setPosition(0.5, 64, 0.5);
        world.addEntity(handle, CreatureSpawnEvent.SpawnReason.CUSTOM);
        players.put(handle.getProfile().getId(), (CraftPlayer) handle.getBukkitEntity());
        return (CraftPlayer) handle.getBukkitEntity();
    }

    public void removePlayer(CraftPlayer player) {
        players.remove(player.getUniqueId());
        player.getHandle().a(net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_TO_CHUNK);
    }

    public void tick() {
        scheduler.tick();
        worlds.values().forEach(world -> ((CraftWorld) world).getHandle().tick());
        // Only the chunk each player stands in is loaded, and each chunk only once per world,
        // unlike the server, which loads chunks around players by view distance.
        getOnlinePlayers().forEach(player -> ((CraftWorld) player.getWorld()).loadChunk(player.getLocation()));
    }

    public List<CraftPlayer> getOnlinePlayers() { return new ArrayList<>(players.values()); }

    public Player getPlayer(UUID id) { return players.get(id); }

    /**
     * Only an exact, case-insensitive name matches here. CraftBukkit also falls back to the
     * closest online name that starts with the given text.
     */
    public Player getPlayer(String name) { return getOnlinePlayers().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null); }

    public OfflinePlayer getOfflinePlayer(UUID id) { return players.containsKey(id) ? players.get(id) : new Offline(id, null); }

    public OfflinePlayer getOfflinePlayer(String name) {
        return getPlayer(name) != null ? getPlayer(name) : new Offline(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
    }

    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }

    public World getWorld(String name) { return worlds.get(name); }

    /**
     * The holder is ignored here, unlike CraftBukkit, whose inventory reports it from getHolder.
     */
    public Inventory createInventory(InventoryHolder holder, int size, String title) { return new CraftInventory(InventoryType.CHEST, size, title); }

    public SimplePluginManager getPluginManager() { return pluginManager; }

    public CraftScheduler getScheduler() { return scheduler; }

    public ServicesManager getServicesManager() { return servicesManager; }

    public CraftScoreboardManager getScoreboardManager() { return scoreboardManager; }

    public Logger getLogger() { return logger; }

    public File getWorldContainer() { return folder; }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = pluginManager.getCommand(words[0]);
        if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
        // This returns the command's own result, where CraftBukkit returns true whenever the
        // command exists.
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private record Offline(UUID getUniqueId, String getName) implements OfflinePlayer {
        public Player getPlayer() { return null; }
    }
}
