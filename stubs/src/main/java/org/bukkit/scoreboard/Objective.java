// Stand-in for the server host: objective. Not the real API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

    private final Scoreboard board;
    private final String displayName;
    DisplaySlot slot;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(Scoreboard board, String displayName) {
        this.board = board;
        this.displayName = displayName;
    }

    public String getDisplayName() { return displayName; }

    // A slot shows one objective of a scoreboard.
    public void setDisplaySlot(DisplaySlot slot) {
        board.objectives.forEach(o -> o.slot = o.slot == slot ? null : o.slot);
        this.slot = slot;
    }

    public Score getScore(String entry) { return new Score(scores, entry); }
}
