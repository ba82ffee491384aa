/*
 * Each test writes YAML language files into a lang folder, builds a BukkitLocalization that picks
 * a Locale per player UUID, and joins players through the launcher. The first test checks how one
 * message is filled, coloured and prefixed, both as returned text and as sent chat. The second
 * shows a LocalizedScoreboard to two players and reads each one's sidebar.
 */
package cc.pollo.common.locale;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cc.pollo.common.locale.impl.BukkitLocalization;
import cc.pollo.common.locale.provider.defaults.YAMLLocalizationProvider;
import cc.pollo.common.locale.scoreboard.LocalizedScoreboard;
import cc.pollo.common.locale.scoreboard.LocalizedScoreboardEntry;
import cc.pollo.common.scoreboard.ScoreboardEntry;
import cc.pollo.common.scoreboard.ScoreboardEntryRepository;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import net.md_5.bungee.api.ChatColor;
import net.qualafen.spigot.floatingpets.LauncherTest;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.jupiter.api.Test;

/**
 * Localized text from language files, sent to and shown for a joined player.
 */
class LocalizationTest extends LauncherTest {

    @Test
    void messageFillsPlaceholdersReferencesColoursAndPrefix() throws Exception {
        File lang = new File(folder, "lang");
        lang.mkdirs();
        // The language code is found without regard to case; a referenced text is taken as it is.
        Files.writeString(new File(lang, "lang_EN.yml").toPath(), """
                generic:
                  prefix_format: "<${prefix}> "
                  prefix: "&6P"
                greet: "&aHi ${name}, %colour% %price%"
                colour: "#FF0000#red"
                price: "for $5 \\\\ slots #1/#2"
                """);
        // The two trailing keys name the prefix format and the prefix; the format's ${prefix}
        // takes the prefix text, giving the "<P> " that starts the sent line.
        BukkitLocalization localization = new BukkitLocalization(new YAMLLocalizationProvider(lang),
                uuid -> Locale.ENGLISH, "generic.prefix_format", "generic.prefix");
        run("join Alice");
        Player alice = Bukkit.getPlayer("Alice");

        // &a turns into §a, ${name} takes Bob, and %colour% and %price% pull in the other texts.
        // "#FF0000" becomes a hex colour while "#1/#2" stays as it is, and the file's double
        // backslash reads back as one.
        assertEquals("§aHi Bob, " + ChatColor.of("#FF0000") + "red for $5 \\ slots #1/#2",
                localization.transformSingle("greet", alice, Placeholders.defineNew("name", "Bob")));

        localization.sendMessage(alice, "greet", Placeholders.defineNew("name", "Bob"));
        // Running an empty line returns the chat printed since; the player's line carries no
        // colour codes, unlike the transformed text.
        assertEquals("[Alice] <P> Hi Bob, red for $5 \\ slots #1/#2\n", run(""));
    }

    @Test
    void scoreboardShowsLocalizedTitleAndEntriesInEachPlayersLanguage() throws Exception {
        File lang = new File(folder, "lang");
        lang.mkdirs();
        Files.writeString(new File(lang, "lang_en.yml").toPath(), "title: Pets\nline: Your pets\n");
        // Only the title has a German text, so Bob's sidebar is checked for that title alone.
        Files.writeString(new File(lang, "lang_de.yml").toPath(), "title: Tiere\n");
        run("join Alice", "join Bob");
        Player alice = Bukkit.getPlayer("Alice"), bob = Bukkit.getPlayer("Bob");
        BukkitLocalization localization = new BukkitLocalization(new YAMLLocalizationProvider(lang),
                uuid -> uuid.equals(bob.getUniqueId()) ? Locale.GERMAN : Locale.ENGLISH);

        LocalizedScoreboard board = new LocalizedScoreboard(localization, "title", new ScoreboardEntryRepository()
                .add(new LocalizedScoreboardEntry(localization, "line", false))
                .add(new ScoreboardEntry("plain", true)));
        board.show(alice);
        board.show(bob);
        assertEquals("Tiere", bob.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
        // Alice is shown the board again after Bob, so her English title and lines below show that
        // one player's locale does not carry over to the other.
        board.show(alice);

        Objective sidebar = alice.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        assertEquals("Pets", sidebar.getDisplayName());
        // The first entry is the top line, so it has the higher score.
        assertEquals(2, sidebar.getScore("Your pets").getScore());
        // With two entries, the scores count down from 2 to 1.
        assertEquals(1, sidebar.getScore("plain").getScore());
    }
}
