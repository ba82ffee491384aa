package cc.pollo.common.scoreboard;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a {@link Scoreboard}, top line first.
 */
public class ScoreboardEntryRepository {
    private final List<ScoreboardEntry> entries = new ArrayList<>();

    /**
     * Returns this so calls can be chained. The order of adds is the top-to-bottom order.
     */
    public ScoreboardEntryRepository add(final ScoreboardEntry entry) {
        entries.add(entry);
        return this;
    }

    public List<ScoreboardEntry> getEntries() {
        // The live list, so changes to it show on the next show.
        return entries;
    }
}
