// Stand-in for the server host: one score. Not the real API.
package org.bukkit.scoreboard;

/** The score of one entry in one objective. */
public interface Score {

    int getScore();

    void setScore(int score);
}
