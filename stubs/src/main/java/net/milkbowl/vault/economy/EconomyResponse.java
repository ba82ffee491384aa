// Stand-in for the server host: the result of a balance change. Not the real API.
package net.milkbowl.vault.economy;

/** Amount, new balance, whether the change happened, and why not. */
public record EconomyResponse(double amount, double balance, boolean transactionSuccess, String errorMessage) {
}
