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
        // Overwrites the stored title with its localized form. Later shows transform that result,
        // not the original text.
        this.title = localization.transformSingle(this.title, player);
        super.show(player);
    }
}
