// Stand-in for the server host: a scoreboard held in memory. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/** Objectives keep scores in maps; a display slot shows at most one objective. */
public class CraftScoreboard implements Scoreboard {

    private final List<CraftObjective> objectives = new ArrayList<>();

    @Override
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        CraftObjective objective = new CraftObjective(displayName);
        objectives.add(objective);
        return objective;
    }

    @Override
    public Objective getObjective(DisplaySlot slot) {
        return objectives.stream().filter(o -> o.slot == slot).findFirst().orElse(null);
    }

    @Override
    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        objectives.forEach(o -> entries.addAll(o.scores.keySet()));
        return entries;
    }

    private final class CraftObjective implements Objective {
        private final String displayName;
        private DisplaySlot slot;
        private final Map<String, Integer> scores = new LinkedHashMap<>();

        private CraftObjective(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String getDisplayName() { return displayName; }

        /** Takes the slot from any other objective of this scoreboard. */
        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            objectives.forEach(o -> o.slot = o.slot == slot ? null : o.slot);
            this.slot = slot;
        }

        @Override
        public Score getScore(String entry) {
            return new Score() {
                @Override
                public int getScore() { return scores.getOrDefault(entry, 0); }

                @Override
                public void setScore(int score) { scores.put(entry, score); }
            };
        }
    }
}
