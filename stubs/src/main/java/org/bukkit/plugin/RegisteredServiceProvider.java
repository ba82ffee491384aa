// Stand-in for the server host: a registered service provider. Not the real API.
package org.bukkit.plugin;

/** The provider of a service. */
public record RegisteredServiceProvider<T>(T getProvider) {
}
