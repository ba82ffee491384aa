// Stand-in for the server host: scoreboards. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.scoreboard;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftScoreboardManager implements ScoreboardManager {

    @Override
    public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
