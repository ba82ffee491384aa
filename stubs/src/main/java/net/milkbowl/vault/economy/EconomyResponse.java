// Stand-in for the server host: economy result. Not the real API.
package net.milkbowl.vault.economy;

public record EconomyResponse(double amount, double balance, boolean transactionSuccess, String errorMessage) {
}
