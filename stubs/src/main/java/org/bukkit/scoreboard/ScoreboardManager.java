// Stand-in for the server host: scoreboards. Not the real API.
package org.bukkit.scoreboard;

public interface ScoreboardManager {

    Scoreboard getNewScoreboard();
}
