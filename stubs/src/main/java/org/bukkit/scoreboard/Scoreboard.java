// Stand-in for the server host: a scoreboard. Not the real API.
package org.bukkit.scoreboard;

import java.util.Set;

/** Objectives by display slot. */
public interface Scoreboard {

    Objective registerNewObjective(String name, String criteria, String displayName);

    Objective getObjective(DisplaySlot slot);

    /** Every entry that has a score in some objective. */
    Set<String> getEntries();
}
