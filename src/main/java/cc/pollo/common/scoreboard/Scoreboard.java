package cc.pollo.common.scoreboard;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * A sidebar with a title and the text of each entry as one line, built anew for each player it
 * is shown to.
 */
public class Scoreboard {
    protected String title;
    private final ScoreboardEntryRepository repository;

    public Scoreboard(final String title, final ScoreboardEntryRepository repository) {
        this.title = title;
        this.repository = repository;
    }

    public void show(final Player player) {
        // A new board each call gives every viewer their own lines and replaces the board the
        // player had.
        final org.bukkit.scoreboard.Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
        // "dummy" objectives only change through setScore.
        final Objective objective = board.registerNewObjective("sidebar", "dummy", title);
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);

        final List<ScoreboardEntry> entries = repository.getEntries();
        for (int i = 0; i < entries.size(); i++)
            // The sidebar lists the highest score first, so the first entry gets the highest.
            // Lines with equal text share one score and show once.
            objective.getScore(entries.get(i).getText(player)).setScore(entries.size() - i);

        player.setScoreboard(board);
    }
}
