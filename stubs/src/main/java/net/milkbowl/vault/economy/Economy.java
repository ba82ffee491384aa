// Stand-in for the server host: the economy service. Not the real API.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/** Player balances. */
public interface Economy {

    boolean has(OfflinePlayer player, double amount);

    double getBalance(OfflinePlayer player);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
