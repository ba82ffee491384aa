// Stand-in for the server host: economy. Not the real API.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

// Balances start at 0; a withdrawal needs enough money.
public class Economy {

    /**
     * In Vault, Economy is an interface implemented by an economy plug-in. Here it is a class
     * keeping balances in this public map.
     */
    public final Map<UUID, Double> balances = new HashMap<>();

    public boolean has(OfflinePlayer player, double amount) { return getBalance(player) >= amount; }

    public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getUniqueId(), 0D); }

    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        if (!has(player, amount)) return new EconomyResponse(amount, getBalance(player), false, "Insufficient funds");
        return depositPlayer(player, -amount);
    }

    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        balances.put(player.getUniqueId(), getBalance(player) + amount);
        return new EconomyResponse(Math.abs(amount), getBalance(player), true, null);
    }
}
