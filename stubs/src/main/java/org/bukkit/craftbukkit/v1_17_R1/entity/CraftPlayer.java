// Stand-in for the server host: CraftPlayer. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import java.util.*;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.level.EntityPlayer;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_17_R1.CraftServer;
import org.bukkit.craftbukkit.v1_17_R1.inventory.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer extends CraftLivingEntity implements Player {
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
    private final InventoryView ownView = new InventoryView(inventory, null, this, "Inventory");
    public final Set<String> permissions = new HashSet<>();
    private InventoryView openView;
    private Scoreboard scoreboard;
    private boolean op;

    public CraftPlayer(EntityPlayer entity) { super(entity); }

    public EntityPlayer getHandle() { return (EntityPlayer) entity; }

    public String getName() { return getHandle().getProfile().getName(); }

    public Player getPlayer() { return Bukkit.getPlayer(getUniqueId()) == this ? this : null; }

    /**
     * Messages go to the shared output with colour codes stripped, rather than to a client.
     */
    public void sendMessage(String message) { CraftServer.print("[" + getName() + "] " + ChatColor.stripColor(message)); }

    public void sendMessage(String... messages) {
        for (String message : messages) sendMessage(message);
    }

    /**
     * The title becomes one chat line, and the fade and stay timings are ignored.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { sendMessage("title: " + title + " / " + subtitle); }

    public Spigot spigot() {
        return new Spigot() {
            public void sendMessage(ChatMessageType type, BaseComponent... components) {
                // The message type is only written as a text prefix, so action-bar and chat
                // messages end up in the same output.
                CraftPlayer.this.sendMessage(type.name().toLowerCase() + ": " + BaseComponent.toLegacyText(components));
            }
        };
    }

    public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }

    public boolean hasPermission(String name) {
        String declared = ((CraftServer) Bukkit.getServer()).getPluginManager().getPermissionDefault(name);
        return permissions.contains(name) || declared.equals("true") || declared.equals(op ? "op" : "not op");
    }

    public boolean isOp() { return op; }

    public void setOp(boolean value) { op = value; }

    public Scoreboard getScoreboard() { return scoreboard; }

    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    public PlayerInventory getInventory() { return inventory; }

    public PlayerInventory getEquipment() { return inventory; }

    public InventoryView getOpenInventory() { return openView != null ? openView : ownView; }

    public InventoryView openInventory(Inventory top) {
        closeInventory();
        openView = new InventoryView(top, inventory, this, ((CraftInventory) top).getTitle());
        Bukkit.getPluginManager().callEvent(new InventoryOpenEvent(openView));
        CraftServer.print("[" + getName() + "] opened: " + ChatColor.stripColor(openView.getTitle()));
        printContents(top);
        return openView;
    }

    public static void printContents(Inventory inventory) {
        ItemStack[] items = inventory.getContents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) CraftServer.print("  slot " + i + ": " + ChatColor.stripColor(items[i].toString()));
        }
    }

    public void closeInventory() {
        if (openView == null) return;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openView));
        if (openView.getCursor() != null) inventory.addItem(openView.getCursor());
        openView = null;
    }
}
