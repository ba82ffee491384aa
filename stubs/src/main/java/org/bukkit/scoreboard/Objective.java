// Stand-in for the server host: a scoreboard objective. Not the real API.
package org.bukkit.scoreboard;

/** Scores of entries under a display name. */
public interface Objective {

    String getDisplayName();

    void setDisplaySlot(DisplaySlot slot);

    Score getScore(String entry);
}
