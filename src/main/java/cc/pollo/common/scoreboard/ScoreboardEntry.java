package cc.pollo.common.scoreboard;

/**
 * One line of a {@link Scoreboard}. staticEntry marks a line whose text never changes; lines are
 * not refreshed after show, so the flag is not kept.
 */
public class ScoreboardEntry {
    private final String text;

    public ScoreboardEntry(final String text, final boolean staticEntry) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * The line for a viewer. Subclasses may use the dependencies (the player first); this one
     * ignores them.
     */
    public String getText(final Object... dependencies) {
        // Falls back to the fixed text, so every player sees this line the same.
        return getText();
    }
}
