// Stand-in for the server host: Server. Not the real API.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Declares only part of Bukkit's Server interface.
 */
public interface Server {
    Collection<? extends Player> getOnlinePlayers();
    Player getPlayer(UUID id);
    Player getPlayer(String name);
    OfflinePlayer getOfflinePlayer(UUID id);
    OfflinePlayer getOfflinePlayer(String name);
    List<World> getWorlds();
    World getWorld(String name);
    Inventory createInventory(InventoryHolder holder, int size, String title);
    PluginManager getPluginManager();
    BukkitScheduler getScheduler();
    ServicesManager getServicesManager();
    ScoreboardManager getScoreboardManager();
    Logger getLogger();
    File getWorldContainer();
    boolean dispatchCommand(CommandSender sender, String commandLine);
}
