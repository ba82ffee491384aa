// Stand-in for the server host: the console launcher. Not the real API.
package stub;

import java.io.*;
import java.util.logging.Level;
import java.util.stream.Collectors;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_17_R1.CraftServer;
import org.bukkit.craftbukkit.v1_17_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_17_R1.entity.*;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftInventory;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.enchantment.PrepareItemEnchantEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.Plugin;
import org.spigotmc.event.entity.EntityDismountEvent;

/**
 * Boots the stand-in server in a folder, loads one plug-in and runs typed lines, one action each
 * (the lines are listed in the project's README). Time only passes on {@code tick [N]}.
 */
public class Launcher {
    private final CraftServer server;
    private Plugin plugin;
    private boolean stopped;

    public Launcher(File folder) {
        folder.mkdirs();
        server = new CraftServer(folder);
    }

    /** Usage: {@code <plugin jar or classes dir> [server folder]}; reads lines from standard input. */
    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher(new File(args.length > 1 ? args[1] : "server"));
        launcher.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !launcher.stopped && (line = in.readLine()) != null; ) System.out.print(launcher.run(line));
        launcher.stop();
        System.out.print(CraftServer.drain());
    }

    public void load(File pluginJarOrClassesDir) throws Exception {
        plugin = server.getPluginManager().loadPlugin(pluginJarOrClassesDir);
        server.getPluginManager().enablePlugin(plugin);
    }

    /** Runs one line and returns everything printed since the previous call (loading included). */
    public String run(String line) {
        try {
            execute(line.trim().split("\\s+"), line.trim());
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            CraftServer.print("error: " + e.getMessage());
        } catch (RuntimeException e) {
            server.getLogger().log(Level.SEVERE, "line failed: " + line, e);
        }
        return CraftServer.drain();
    }

    public void stop() {
        if (!stopped) server.getPluginManager().disablePlugin(plugin);
        stopped = true;
    }

    private void execute(String[] w, String line) {
        switch (w[0]) {
            case "" -> { }
            case "join" -> {
                CraftPlayer player = server.addPlayer(w[1]);
                call(new PlayerJoinEvent(player));
                ((CraftWorld) player.getWorld()).loadChunk(player.getLocation());
            }
            case "quit" -> {
                player(w[1]).closeInventory();
                call(new PlayerQuitEvent(player(w[1])));
                server.removePlayer(player(w[1]));
            }
            case "op" -> player(w[1]).setOp(true);
            case "perm" -> player(w[1]).permissions.add(w[2]);
            case "money" -> ThirdParty.setBalance(server.getOfflinePlayer(w[1]).getUniqueId(), Double.parseDouble(w[2]));
            case "spawn" -> {
                Location at = location(w, 2, w.length > 5 ? w[5] : "world");
                CraftServer.print("spawned " + at.getWorld().spawnEntity(at, EntityType.valueOf(w[1].toUpperCase())));
            }
            case "region" -> ThirdParty.addRegion(server.getWorld("world"), w[1], location(w, 2, "world"), location(w, 5, "world"));
            case "light" -> CraftServer.print("light: " + ThirdParty.getLightLevel(location(w, 1, "world")));
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) server.tick();
            }
            case "entities" -> server.getWorlds().forEach(world -> world.getEntities().forEach(e -> CraftServer.print(describe(e))));
            case "inv" -> {
                CraftServer.print("[" + w[1] + "] inventory:");
                CraftPlayer.printContents(player(w[1]).getInventory());
            }
            case "reload" -> {
                server.getPluginManager().disablePlugin(plugin);
                server.getPluginManager().enablePlugin(plugin);
            }
            case "stop" -> stop();
            default -> {
                if (w[0].matches("\\d+") && w[1].equals("hit")) ((CraftLivingEntity) entity(w[0])).getHandle().attackEntity(player(w[2]).getHandle());
                else playerAction(player(w[0]), w, line.substring(w[0].length()).trim());
            }
        }
    }

    private void playerAction(CraftPlayer player, String[] w, String rest) {
        if (rest.startsWith("/")) {
            server.dispatchCommand(player, rest.substring(1));
            return;
        }
        switch (w[1]) {
            case "chat" -> {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, rest.substring(4).trim());
                call(event);
                if (!event.isCancelled()) CraftServer.print("<" + player.getName() + "> " + event.getMessage());
            }
            case "click" -> click(player, Integer.parseInt(w[2]), w.length > 3 ? w[3] : "left");
            case "close" -> player.closeInventory();
            case "use" -> {
                ItemStack item = player.getInventory().getItemInMainHand();
                call(new PlayerInteractEvent(player, item.getType().isAir() ? null : item));
            }
            case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
            case "move" -> {
                Location to = location(w, 2, w.length > 5 ? w[5] : player.getWorld().getName());
                if (to.getWorld() != player.getWorld()) {
                    player.teleport(to);
                    call(new PlayerChangedWorldEvent(player));
                } else {
                    // Walking keeps the rotation, and the player on whatever it rides.
                    player.getHandle().setPosition(to.getX(), to.getY(), to.getZ());
                }
                ((CraftWorld) to.getWorld()).loadChunk(to);
            }
            case "look" -> player.setRotation(Float.parseFloat(w[2]), Float.parseFloat(w[3]));
            case "dismount" -> {
                if (player.getVehicle() == null) return;
                call(new EntityDismountEvent(player, player.getVehicle()));
                player.leaveVehicle();
            }
            case "hit" -> player.getHandle().attackEntity(((CraftEntity) entity(w[2])).getHandle());
            case "open" -> {
                InventoryType type = switch (w[2]) {
                    case "anvil" -> InventoryType.ANVIL;
                    case "smithing" -> InventoryType.SMITHING;
                    case "enchanting" -> InventoryType.ENCHANTING;
                    case "crafting" -> InventoryType.WORKBENCH;
                    default -> throw new IllegalArgumentException("cannot open " + w[2]);
                };
                player.openInventory(new CraftInventory(type, type == InventoryType.WORKBENCH ? 10 : type == InventoryType.ENCHANTING ? 2 : 3, w[2]));
            }
            default -> throw new IllegalArgumentException("unknown action " + w[1]);
        }
    }

    /**
     * A click on a raw slot of the open view (the player's own inventory when none is open).
     * Uncancelled, it swaps cursor and slot; on a result slot (crafting 0, anvil and smithing 2)
     * it takes the result and uses up the inputs. Changed inputs then prepare a new result.
     */
    private void click(CraftPlayer player, int raw, String mode) {
        InventoryView view = player.getOpenInventory();
        Inventory top = view.getTopInventory();
        InventoryType type = top.getType();
        if (view.getInventory(raw) == null) throw new IllegalArgumentException("no slot " + raw);
        ClickType click = mode.equals("right") ? ClickType.RIGHT : mode.equals("shift") ? ClickType.SHIFT_LEFT : ClickType.LEFT;
        boolean result = raw == (type == InventoryType.WORKBENCH ? 0 : type == InventoryType.ANVIL || type == InventoryType.SMITHING ? 2 : -1);
        InventoryClickEvent event = result && type == InventoryType.WORKBENCH ? new CraftItemEvent(view, raw, click) : new InventoryClickEvent(view, raw, click);
        call(event);
        String name = "[" + player.getName() + "] ";
        ItemStack current = view.getItem(raw), cursor = view.getCursor();
        if (event.isCancelled()) {
            CraftServer.print(name + "click cancelled");
        } else if (result) {
            if (current == null || cursor != null) return;
            view.setCursor(current);
            top.clear();
            CraftServer.print(name + "took: " + ChatColor.stripColor(current.toString()));
        } else {
            view.setItem(raw, cursor);
            view.setCursor(current);
            if (raw < top.getSize() && view.getBottomInventory() != null) prepare(view, type, name);
        }
    }

    /** Prepare events after inputs change; the stand-in's recipes copy the first input. */
    private void prepare(InventoryView view, InventoryType type, String name) {
        Inventory top = view.getTopInventory();
        ItemStack made = null;
        for (int i = type == InventoryType.WORKBENCH ? 1 : 0; i < (type == InventoryType.WORKBENCH ? 10 : 2) && made == null; i++) made = top.getItem(i);
        if (type == InventoryType.ENCHANTING) {
            PrepareItemEnchantEvent event = new PrepareItemEnchantEvent(view);
            call(event);
            CraftServer.print(name + "enchantment offers: " + (event.isCancelled() || made == null ? "none" : "shown"));
            return;
        }
        if (made != null) made = made.clone();
        if (type == InventoryType.ANVIL || type == InventoryType.SMITHING) {
            PrepareInventoryResultEvent event = type == InventoryType.ANVIL ? new PrepareAnvilEvent(view, made) : new PrepareSmithingEvent(view, made);
            call(event);
            made = event.getResult();
        } else if (type != InventoryType.WORKBENCH) {
            return;
        }
        top.setItem(type == InventoryType.WORKBENCH ? 0 : 2, made);
        CraftServer.print(name + "result: " + (made == null ? "none" : ChatColor.stripColor(made.toString())));
    }

    /** id, type, position, name, helmet, passengers, target, health/max, effects. */
    private static String describe(Entity e) {
        StringBuilder s = new StringBuilder(e.getEntityId() + " " + e.getType() + " " + e.getLocation());
        if (e instanceof CraftPlayer player) s.append(" player=").append(player.getName());
        if (e.getCustomName() != null) s.append(" name=\"").append(ChatColor.stripColor(e.getCustomName())).append('"');
        if (!e.getPassengers().isEmpty()) s.append(" passengers=").append(e.getPassengers().stream().map(p -> "" + p.getEntityId()).collect(Collectors.joining(",")));
        if (e instanceof Mob mob && mob.getTarget() != null) s.append(" target=").append(mob.getTarget().getEntityId());
        if (e instanceof LivingEntity living) {
            ItemStack helmet = living.getEquipment().getHelmet();
            if (helmet != null && !helmet.getType().isAir()) s.append(" helmet=").append(helmet.getType());
            s.append(String.format(" health=%.1f/%.1f", living.getHealth(), living.getMaxHealth()));
            if (!living.getActivePotionEffects().isEmpty()) {
                s.append(" effects=").append(living.getActivePotionEffects().stream().map(p -> p.getType().getName()).collect(Collectors.joining(",")));
            }
        }
        return s.toString();
    }

    private CraftPlayer player(String name) {
        if (server.getPlayer(name) == null) throw new IllegalArgumentException("no player " + name);
        return (CraftPlayer) server.getPlayer(name);
    }

    private Entity entity(String id) {
        return server.getWorlds().stream().flatMap(world -> world.getEntities().stream()).filter(e -> id.equals("" + e.getEntityId()))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no entity " + id));
    }

    private Location location(String[] w, int from, String world) {
        World target = server.getWorld(world);
        if (target == null) throw new IllegalArgumentException("no world " + world);
        return new Location(target, Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]), Double.parseDouble(w[from + 2]));
    }

    private void call(Event event) { server.getPluginManager().callEvent(event); }
}
