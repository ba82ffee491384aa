// Stand-in for the server host: Launcher. Not the real API.
package stub;

import static org.bukkit.craftbukkit.v1_17_R1.CraftServer.print;
import static org.bukkit.event.inventory.InventoryType.*;

import java.io.*;
import java.util.logging.Level;
import java.util.stream.Collectors;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_17_R1.*;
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

public class Launcher {
    private final CraftServer server;
    private Plugin plugin;
    private File jar;
    private boolean stopped;

    public Launcher(File folder) {
        folder.mkdirs();
        server = new CraftServer(folder);
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher(new File(args.length > 1 ? args[1] : "server"));
        launcher.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !launcher.stopped && (line = in.readLine()) != null; ) System.out.print(launcher.run(line));
        launcher.stop();
        System.out.print(CraftServer.drain());
    }

    public void load(File pluginJarOrClassesDir) throws Exception {
        jar = pluginJarOrClassesDir;
        plugin = server.getPluginManager().loadPlugin(pluginJarOrClassesDir);
        server.getPluginManager().enablePlugin(plugin);
    }

    public String run(String line) {
        try {
            execute(line.trim().split("\\s+"), line.trim());
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            print("error: " + e.getMessage());
        } catch (Exception e) {
            server.getLogger().log(Level.SEVERE, "line failed: " + line, e);
        }
        return CraftServer.drain();
    }

    public void stop() {
        if (!stopped) server.getPluginManager().disablePlugin(plugin);
        stopped = true;
    }

    private void execute(String[] w, String line) throws Exception {
        switch (w[0]) {
            case "" -> { }
            case "join" -> {
                CraftPlayer p = server.addPlayer(w[1]);
                call(new PlayerJoinEvent(p));
                ((CraftWorld) p.getWorld()).loadChunk(p.getLocation());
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
                Location at = at(w, 2, w.length > 5 ? w[5] : "world");
                print("spawned " + at.getWorld().spawnEntity(at, EntityType.valueOf(w[1].toUpperCase())));
            }
            case "region" -> ThirdParty.addRegion(server.getWorld("world"), w[1], at(w, 2, "world"), at(w, 5, "world"));
            case "light" -> print("light: " + ThirdParty.getLightLevel(at(w, 1, "world")));
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) server.tick();
            }
            case "entities" -> server.getWorlds().forEach(world -> world.getEntities().forEach(e -> print(describe(e))));
            case "inv" -> {
                print("[" + w[1] + "] inventory:");
                CraftPlayer.printContents(player(w[1]).getInventory());
            }
            case "reload" -> {
                // As a server does: a new plug-in object from the same jar.
                server.getPluginManager().disablePlugin(plugin);
                load(jar);
            }
            case "stop" -> stop();
            default -> {
                if (w[0].matches("\\d+")) ((CraftLivingEntity) entity(w[0])).getHandle().attackEntity(player(w[2]).getHandle());
                else act(player(w[0]), w, line.substring(w[0].length()).trim());
            }
        }
    }

    private void act(CraftPlayer p, String[] w, String rest) {
        if (rest.startsWith("/")) {
            p.performCommand(rest.substring(1));
            return;
        }
        switch (w[1]) {
            case "chat" -> {
                // The chat event is fired on the thread reading commands, while a real server
                // usually fires it asynchronously, off the main thread.
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, rest.substring(4).trim());
                call(event);
                if (!event.isCancelled()) print("<" + p.getName() + "> " + event.getMessage());
            }
            case "click" -> click(p, Integer.parseInt(w[2]), w.length > 3 ? w[3] : "");
            case "close" -> p.closeInventory();
            case "use" -> {
                ItemStack item = p.getInventory().getItemInMainHand();
                call(new PlayerInteractEvent(p, item.getType().isAir() ? null : item));
            }
            case "hold" -> p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
            case "move" -> {
                Location to = at(w, 2, w.length > 5 ? w[5] : p.getWorld().getName());
                if (to.getWorld() != p.getWorld()) {
                    p.teleport(to);
                    call(new PlayerChangedWorldEvent(p));
                } else {
                    p.getHandle().setPosition(to.getX(), to.getY(), to.getZ());
                }
                ((CraftWorld) to.getWorld()).loadChunk(to);
            }
            case "look" -> p.setRotation(Float.parseFloat(w[2]), Float.parseFloat(w[3]));
            case "dismount" -> {
                if (p.getVehicle() == null) return;
                call(new EntityDismountEvent(p, p.getVehicle()));
                p.leaveVehicle();
            }
            case "hit" -> p.getHandle().attackEntity(((CraftEntity) entity(w[2])).getHandle());
            case "open" -> {
                InventoryType type = InventoryType.valueOf(w[2].equals("crafting") ? "WORKBENCH" : w[2].toUpperCase());
                p.openInventory(new CraftInventory(type, type == WORKBENCH ? 10 : type == ENCHANTING ? 2 : 3, w[2]));
            }
            default -> throw new IllegalArgumentException("unknown action " + w[1]);
        }
    }

    private void click(CraftPlayer p, int raw, String mode) {
        InventoryView view = p.getOpenInventory();
        Inventory top = view.getTopInventory();
        InventoryType type = top.getType();
        ClickType click = mode.equals("right") ? ClickType.RIGHT : mode.equals("shift") ? ClickType.SHIFT_LEFT : ClickType.LEFT;
        boolean crafting = type == WORKBENCH, anvil = type == ANVIL || type == SMITHING;
        boolean prepared = view.getBottomInventory() != null && (crafting || anvil || type == ENCHANTING);
        int result = crafting ? 0 : 2;
        if (view.getInventory(raw) == null) throw new IllegalArgumentException("no slot " + raw);
        InventoryClickEvent event = prepared && crafting && raw == 0 ? new CraftItemEvent(view, raw, click) : new InventoryClickEvent(view, raw, click);
        call(event);
        String name = "[" + p.getName() + "] ";
        if (event.isCancelled()) {
            print(name + "click cancelled");
            return;
        }
        ItemStack current = view.getItem(raw);
        view.setItem(raw, view.getCursor());
        view.setCursor(current);
        if (!prepared || raw == result || raw >= top.getSize()) return;
        // The result starts as a copy of the first input slot (slot 1 of a workbench, slot 0
        // otherwise). A real server instead works it out from recipes or from the anvil or
        // smithing rules, so only plug-in handlers of the prepare events change it here.
        ItemStack made = top.getItem(crafting ? 1 : 0) == null ? null : top.getItem(crafting ? 1 : 0).clone();
        if (type == ENCHANTING) {
            PrepareItemEnchantEvent prepare = new PrepareItemEnchantEvent(view);
            call(prepare);
            print(name + "enchantment offers: " + (prepare.isCancelled() || made == null ? "none" : "shown"));
            return;
        }
        if (anvil) {
            PrepareInventoryResultEvent prepare = type == ANVIL ? new PrepareAnvilEvent(view, made) : new PrepareSmithingEvent(view, made);
            call(prepare);
            made = prepare.getResult();
        }
        top.setItem(result, made);
        print(name + "result: " + (made == null ? "none" : ChatColor.stripColor(made.toString())));
    }

    private static String describe(Entity e) {
        String s = e.getEntityId() + " " + e.getType() + " " + e.getLocation() + (e instanceof Player p ? " player=" + p.getName() : "");
        if (e.getCustomName() != null) s += " name=\"" + ChatColor.stripColor(e.getCustomName()) + '"';
        if (!e.getPassengers().isEmpty()) s += " passengers=" + e.getPassengers().stream().map(p -> "" + p.getEntityId()).collect(Collectors.joining(","));
        if (e instanceof Mob mob && mob.getTarget() != null) s += " target=" + mob.getTarget().getEntityId();
        if (!(e instanceof LivingEntity l)) return s;
        ItemStack helmet = l.getEquipment().getHelmet();
        if (helmet != null && !helmet.getType().isAir()) s += " helmet=" + helmet.getType();
        s += String.format(" health=%.1f/%.1f", l.getHealth(), l.getMaxHealth());
        return s + (l.getActivePotionEffects().isEmpty() ? "" : " effects=" + l.getActivePotionEffects().stream().map(f -> f.getType().getName()).collect(Collectors.joining(",")));
    }

    private CraftPlayer player(String name) {
        if (server.getPlayer(name) == null) throw new IllegalArgumentException("no player " + name);
        return (CraftPlayer) server.getPlayer(name);
    }

    private Entity entity(String id) {
        return server.getWorlds().stream().flatMap(world -> world.getEntities().stream()).filter(e -> id.equals("" + e.getEntityId()))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no entity " + id));
    }

    private Location at(String[] w, int i, String world) {
        if (server.getWorld(world) == null) throw new IllegalArgumentException("no world " + world);
        return new Location(server.getWorld(world), Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
    }

    private void call(Event event) { server.getPluginManager().callEvent(event); }
}
