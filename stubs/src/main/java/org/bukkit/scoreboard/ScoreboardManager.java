// Stand-in for the server host: makes scoreboards. Not the real API.
package org.bukkit.scoreboard;

/** Gives new, empty scoreboards. */
public interface ScoreboardManager {

    Scoreboard getNewScoreboard();
}
