// Stand-in for the server host: makes scoreboards. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.scoreboard;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/** Each call gives a new, empty scoreboard. */
public class CraftScoreboardManager implements ScoreboardManager {

    @Override
    public Scoreboard getNewScoreboard() { return new CraftScoreboard(); }
}
