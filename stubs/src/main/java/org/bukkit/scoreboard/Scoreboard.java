// Stand-in for the server host: a scoreboard. Not the real API.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Scoreboard {

    final List<Objective> objectives = new ArrayList<>();

    /**
     * Name and criteria are ignored, so a repeated name doesn't throw, unlike Bukkit.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        Objective objective = new Objective(this, displayName);
        objectives.add(objective);
        return objective;
    }

    /**
     * A null slot matches an undisplayed objective here; Bukkit rejects null.
     */
    public Objective getObjective(DisplaySlot slot) { return objectives.stream().filter(o -> o.slot == slot).findFirst().orElse(null); }

    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        objectives.forEach(o -> entries.addAll(o.scores.keySet()));
        return entries;
    }
}
