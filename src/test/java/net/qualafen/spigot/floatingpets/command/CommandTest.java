/*
 * Drives the /pet subcommands through the launcher lines that LauncherTest.run feeds in: players
 * typing commands, menu clicks (click N), chat answers and ticks. Each test then checks the
 * printed output, an entities listing, the stub economy balance or storage.yml. Every test starts
 * on a fresh server in a new temp folder, so state carries over only between the lines of one
 * test, and later lines rely on pets or money made by earlier ones. A line tagged [Name] is what
 * that player was sent, and an "opened:" line gives the title of a menu.
 */
package net.qualafen.spigot.floatingpets.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.qualafen.spigot.floatingpets.LauncherTest;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import stub.ThirdParty;

/**
 * Runs the /pet subcommands as players type them and as the menus send them.
 */
class CommandTest extends LauncherTest {

    @Test
    void dispatchShowsHelpAndRefusesUnknownOrForbidden() {
        // Alice is an operator, so her bare /pet help includes the admin line. Bob has neither op
        // nor any node, so admin refuses him.
        String out = run("join Alice", "op Alice", "join Bob", "Alice /pet", "Alice /pet jump", "Bob /pet admin");
        assertTrue(out.contains("[Alice] /pet admin give <player> <type>"));
        assertTrue(out.contains("There is no command called jump"));
        assertTrue(out.contains("[Bob] [Pets] You may not use this command."));
        // Help lists only what the player may use, here without any node granted.
        out = run("Bob /pet");
        assertTrue(out.contains("/pet help"));
        assertFalse(out.contains("/pet admin"));
    }

    @Test
    void selectCreatesFreePetsAndChargesPricedOnes() {
        // A bare select opens the pet menu. Dragon is not a configured type and Kitten costs
        // nothing. Tiger has a price, so it opens the purchase menu, and click 2 presses its
        // confirm.
        String out = run("join Alice", "op Alice", "Alice /pet select", "Alice /pet select Dragon",
                "Alice /pet select Kitten", "Alice /pet select Tiger", "Alice click 2");
        assertTrue(out.contains("opened: Choose a pet"));
        assertTrue(out.contains("There is no pet type called Dragon"));
        assertTrue(out.contains("Kitten is your new pet."));
        // The purchase menu's confirm sends "select Tiger confirm", which the player cannot pay.
        assertTrue(out.contains("opened: Buy this pet?"));
        assertTrue(out.contains("You cannot pay"));

        // Balances in the stub economy start at 0, so the first confirm fails. From 600, a
        // remaining 100 means Tiger cost 500.
        out = run("money Alice 600", "Alice /pet select Tiger confirm");
        assertTrue(out.contains("Tiger is your new pet."));
        assertEquals(100, ThirdParty.getBalance(Bukkit.getPlayer("Alice").getUniqueId()), 0.001);
    }

    @Test
    void selectStopsAtThePermissionLimit() {
        run("join Bob", "perm Bob floatingpets.type.kitten");
        // The refusal must appear exactly once among four tries: contains proves at least one, and
        // equal first and last index proves no second.
        String out = run("Bob /pet select Kitten", "Bob /pet select Kitten", "Bob /pet select Kitten", "Bob /pet select Kitten");
        assertTrue(out.contains("You cannot have any more pets."));
        assertEquals(out.indexOf("You cannot"), out.lastIndexOf("You cannot"));
    }

    @Test
    void petCommandsTakeTheIdTheOnlyPetOrAMenuChoice() {
        // The first modify comes before any pet exists. With a single pet the modify menu opens
        // directly, with no chooser.
        String out = run("join Alice", "op Alice", "Alice /pet modify", "Alice /pet select Kitten", "Alice /pet modify");
        assertTrue(out.contains("You have no pets."));
        assertTrue(out.contains("opened: Modify your pet"));

        // With two pets a menu asks which; its click sends the command with the pet id first.
        out = run("Alice /pet select Kitten", "Alice /pet despawn", "Alice click 10", "Alice /pet despawn");
        // With two spawned pets the first despawn asks which pet. Click 10 picks one of them.
        assertTrue(out.contains("opened: Choose one of your pets"));
        assertTrue(out.contains("Kitten has been put away."));
        // Only the still spawned pet fits, so it is taken without a menu.
        assertEquals(out.indexOf("opened: Choose one"), out.lastIndexOf("opened: Choose one"));
        // Both pets are put away now. Despawn finds no pet that fits, while spawn fits both and so
        // opens the chooser.
        out = run("Alice /pet despawn", "Alice /pet hat", "Alice /pet spawn");
        assertTrue(out.contains("None of your pets can do that right now."));
        assertTrue(out.contains("opened: Choose one of your pets"));
    }

    @Test
    void nameTakesWordsOrAsksAgainUntilTheAnswerIsNotBlank() {
        String out = run("join Alice", "op Alice", "Alice /pet select Kitten", "Alice /pet name",
                "Alice chat   ", "Alice chat Fluffy", "tick");
        // There is one prompt from /pet name and a second after the blank answer. Split with -1
        // keeps a trailing empty piece, so the count is pieces minus one.
        assertEquals(2, out.split("Type the new name", -1).length - 1);
        assertTrue(out.contains("Your pet is now called Fluffy."));
        // The answers are taken out of public chat.
        assertFalse(out.contains("<Alice> Fluffy"));
        // Rename takes every word after the subcommand as the name, spaces included.
        out = run("Alice /pet rename Rex the Great", "entities");
        assertTrue(out.contains("name=\"Rex the Great"));
    }

    @Test
    void togglesSwitchHatHideAndFeatures() {
        String out = run("join Alice", "op Alice", "Alice /pet select Kitten", "Alice /pet hat", "entities",
                "Alice /pet hat", "Alice /pet hide", "Alice /pet hide");
        // The entities listing shows the player line with passengers while the pet is worn as a
        // hat.
        assertTrue(out.contains("You are wearing Kitten.") && out.contains("player=Alice passengers="));
        assertTrue(out.contains("Kitten is back on its own."));
        // The stub player connection prints "helmet: AIR" when an equipment packet with an empty
        // helmet reaches a player.
        assertTrue(out.contains("helmet: AIR") && out.contains("Kitten is visible again."));
        // A respawned pet has a new name tag, which starts visible.
        out = run("Alice /pet hide", "Alice /pet despawn", "Alice /pet spawn", "Alice /pet hide");
        // Exactly two "hidden" messages show that the second hide, after respawning, hid the pet
        // again instead of toggling it back to visible.
        assertEquals(2, out.split("Kitten is hidden from you.", -1).length - 1);

        out = run("Alice /pet ride", "entities", "Alice /pet ride", "Alice /pet light", "Alice /pet beacon",
                "Alice /pet teleport", "Alice /pet calloff");
        assertTrue(out.contains("Kitten's riding is on.") && out.contains("Kitten's riding is off."));
        // Riding shows up in the entities listing as an armor stand carrying one passenger.
        assertTrue(out.contains("ARMOR_STAND") && out.contains("passengers=1"));
        assertTrue(out.contains("Kitten's light is on.") && out.contains("Kitten's beacon is on."));
        assertTrue(out.contains("Kitten has been brought to you.") && out.contains("Kitten stopped fighting."));
    }

    @Test
    void particleAndUpgradeComeFromTheirMenus() throws Exception {
        // Upgrade types that are not sections or have no values are skipped, not the rest.
        replaceInDataFile("config.yml", "      types:\n",
                "      types:\n        light: true\n        riding:\n          enabled: true\n          display:\n            type: SADDLE\n");
        // replaceInDataFile only edits the file on disk, so the reload is what makes the plug-in
        // read the two odd upgrade entries.
        run("reload");
        String out = run("join Alice", "op Alice", "Alice /pet select Kitten", "Alice /pet particle",
                "Alice click 9", "Alice /pet particle SMOKE");
        assertTrue(out.contains("opened: Choose a particle") && out.contains("Kitten now shows flame."));
        assertTrue(out.contains("There is no particle called SMOKE."));

        // The first click 9 opens the upgrade offer. The click after it is refused because Alice
        // still has no money.
        out = run("Alice /pet upgrade", "Alice click 9", "Alice click 9");
        assertTrue(out.contains("slot 9: Max health | Level: 1/3"));
        assertTrue(out.contains("You cannot pay"));
        out = run("money Alice 400", "Alice /pet upgrade ATTRIBUTE MAX_HEALTH", "Alice /pet upgrade ATTRIBUTE MAX_HEALTH",
                "Alice /pet upgrade ATTRIBUTE MAX_HEALTH", "entities");
        // The third call finds the upgrade already at level 3, so it changes nothing and charges
        // nothing.
        assertTrue(out.contains("Max health is now level 3.") && out.contains("Max health is at its highest level."));
        assertTrue(out.contains("/40.0"));
        // Going from 400 down to 50 means levels 2 and 3 together cost 350.
        assertEquals(50, ThirdParty.getBalance(Bukkit.getPlayer("Alice").getUniqueId()), 0.001);
    }

    @Test
    void petItemMovesThePetToItsUserAndStaysOutOfWorkstations() {
        run("join Alice", "op Alice", "join Bob", "op Bob", "Alice /pet select Kitten");
        // The second item call shows that the turned-in pet no longer counts as one of Alice's.
        String out = run("Alice /pet item", "entities", "Alice /pet item");
        assertTrue(out.contains("Kitten is now an item.") && !out.contains("CAT"));
        // While it is an item, the pet is no longer its former owner's.
        assertTrue(out.contains("[Alice] [Pets] You have no pets."));

        Player alice = Bukkit.getPlayer("Alice");
        // The item is moved through the inventory API directly, so no click events fire for this
        // transfer.
        Bukkit.getPlayer("Bob").getInventory().setItem(0, alice.getInventory().getItem(0));
        alice.getInventory().setItem(0, null);
        // Neither a shift-click nor placing it moves the pet item into the anvil.
        out = run("Bob open anvil", "Bob click 3 shift", "Bob click 3", "Bob click 0", "Bob click 3", "Bob close");
        // Five clicks are sent into the anvil view, and exactly two of them must be cancelled.
        assertEquals(2, out.split("click cancelled", -1).length - 1);

        // Holding and using the item hands the pet to whoever uses it, here Bob.
        out = run("Bob hold 0", "Bob use", "Bob /pet spawn", "Alice /pet spawn");
        assertTrue(out.contains("[Bob] [Pets] Kitten is now your pet.") && out.contains("[Bob] [Pets] Kitten has been spawned."));
        assertTrue(out.contains("[Alice] [Pets] You have no pets."));
    }

    @Test
    void removeAdminAndCleanup() throws Exception {
        String out = run("join Alice", "op Alice", "join Bob", "Alice /pet admin give Bob Kitten",
                "Alice /pet admin give Carl Kitten", "Alice /pet admin", "Alice /pet cleanup");
        // Carl never joined, so give reports that he is not online. A bare admin prints its usage.
        assertTrue(out.contains("Bob got a new Kitten.") && out.contains("Carl is not online."));
        assertTrue(out.contains("Use /pet admin give") && out.contains("Broken pets have been cleaned up."));

        // Click 6 in the confirm menu leaves the pet in place, and click 2 removes it. The rename
        // prompt is still open when the pet goes, and "chat Ghost" answers it afterwards.
        out = run("Alice /pet select Kitten", "Alice /pet remove", "Alice click 6", "Alice /pet rename", "Alice /pet remove",
                "Alice click 2", "Alice chat Ghost", "tick 1", "Alice /pet spawn", "entities");
        assertTrue(out.contains("opened: Remove this pet for good?"));
        // Only one removal message appears, so click 6 removed nothing.
        assertEquals(1, out.split("Kitten has been removed.", -1).length - 1);
        assertTrue(out.contains("You have no pets.") && !out.contains("CAT"));
        // A rename still pending does not write the removed pet back.
        assertFalse(Files.readString(dataFile("storage.yml").toPath()).contains("Ghost"));
    }
}
