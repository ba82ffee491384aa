package cc.pollo.common.locale.scoreboard;

import cc.pollo.common.locale.impl.BukkitLocalization;
import cc.pollo.common.scoreboard.Scoreboard;
import cc.pollo.common.scoreboard.ScoreboardEntryRepository;

import org.bukkit.entity.Player;

public class LocalizedScoreboard extends Scoreboard {

    private final BukkitLocalization localization;

    public LocalizedScoreboard(BukkitLocalization localization, String title, ScoreboardEntryRepository repository) {
        super(title, repository);

        this.localization = localization;
    }

    @Override
    public void show(Player player) {
        // Shows the title localized for this player, then puts the original key back for the next.
        final String key = this.title;
        this.title = localization.transformSingle(key, player);
        super.show(player);
        this.title = key;
    }
}
