// Stand-in for the server host: where an objective is shown. Not the real API.
package org.bukkit.scoreboard;

/** Screen places for an objective. */
public enum DisplaySlot { BELOW_NAME, PLAYER_LIST, SIDEBAR }
