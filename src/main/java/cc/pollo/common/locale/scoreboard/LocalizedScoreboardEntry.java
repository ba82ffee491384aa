/*
 * Scoreboard entry whose stored text is run through the Bukkit localization for a player each time
 * it is read.
 */
package cc.pollo.common.locale.scoreboard;

import cc.pollo.common.locale.impl.BukkitLocalization;
import cc.pollo.common.scoreboard.ScoreboardEntry;

import org.bukkit.entity.Player;

public class LocalizedScoreboardEntry extends ScoreboardEntry {
    private final BukkitLocalization localization;

    public LocalizedScoreboardEntry(final BukkitLocalization localization, String text, boolean staticEntry) {
        super(text, staticEntry);
        this.localization = localization;
    }

    @Override
    public String getText(Object... dependencies) {
        // dependencies[0] must be a Player; no argument gives ArrayIndexOutOfBoundsException and
        // any other type a ClassCastException.
        return localization.transformSingle(super.getText(), (Player) dependencies[0]);
    }
}
