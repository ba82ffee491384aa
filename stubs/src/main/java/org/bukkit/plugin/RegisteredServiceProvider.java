// Stand-in for the server host: service. Not the real API.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(T getProvider) {
}
