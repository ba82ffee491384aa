// Stand-in for the server host: priority of a registered service. Not the real API.
package org.bukkit.plugin;

/** Kept for the register signature; the last registration wins. */
public enum ServicePriority { Lowest, Low, Normal, High, Highest }
