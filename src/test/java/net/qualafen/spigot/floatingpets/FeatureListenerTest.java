/*
 * Each test adopts or spawns pets through launcher lines, advances ticks, and reads back the
 * launcher's entity list. Each line of that list holds an id, the type, the world and coordinates,
 * and fields such as health, target, name and passengers. Some tests edit config.yml or
 * categories.yml between two server boots, so a setting changes while the adopted pet stays;
 * players must join again after each boot.
 */
package net.qualafen.spigot.floatingpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import stub.Launcher;

/**
 * The pet features and the player, entity and vehicle listeners, driven through launcher lines.
 */
class FeatureListenerTest extends LauncherTest {

    private void adopt() {
        // Op lets Alice use /pet; the pet shows up as a cat with a named armour stand, both of
        // which the tests look up.
        run("join Alice", "op Alice", "Alice /pet select Kitten", "tick 1");
    }

    /**
     * The line of the first listed entity that contains this text.
     */
    private String entity(String text) {
        // A missing entity yields an empty string, so contains checks fail as assertions instead
        // of throwing.
        return Arrays.stream(run("entities").split("\n")).filter(line -> line.contains(text)).findFirst().orElse("");
    }

    /**
     * The id of the first listed entity that contains this text (ids are not reset between servers).
     */
    private String id(String text) {
        // The id is the first space-separated word of that line; with no match it is empty.
        return entity(text).split(" ")[0];
    }

    private long count(String text) {
        return Arrays.stream(run("entities").split("\n")).filter(line -> line.contains(text)).count();
    }

    /**
     * The "x y z" block of the cat, as the light line takes it.
     */
    private String catBlock() {
        String[] words = entity(" CAT ").split(" ");
        // Words 3 to 5 are x, y and z, each floored to a block: 5.50 gives 5 and -0.30 gives -1.
        return (int) Math.floor(Double.parseDouble(words[3])) + " " + (int) Math.floor(Double.parseDouble(words[4]))
                + " " + (int) Math.floor(Double.parseDouble(words[5]));
    }

    /**
     * Stops the server, replaces text in one of the plug-in's files and boots it again.
     */
    private void restart(String file, String from, String to) throws Exception {
        server.stop();
        replaceInDataFile(file, from, to);
        // The new launcher reuses the same folder, so the edited file and the saved pets are read
        // on the next load from the built classes.
        server = new Launcher(folder);
        server.load(new File("target/classes"));
    }

    @Test
    void attributesArePutBackToTheCatsOwnInsideAListedRegion() throws Exception {
        adopt();
        // Swaps RIDING for ATTRIBUTE in the listed features, so the region now switches off
        // attributes instead of riding.
        restart("config.yml", "- RIDING", "- ATTRIBUTE");
        run("region spawn -50 0 -50 50 100 50", "join Alice", "tick 20");
        // A cat has 10 health of its own; the default category gives max_health 20.
        assertTrue(entity(" CAT ").contains("/10.0"));
        // Outside the region, after 40 ticks the attribute feature is back on and max health
        // returns to the category's 20.
        run("Alice move 200 64 200", "tick 40");
        assertTrue(entity(" CAT ").contains("/20.0"));
    }

    @Test
    void regenerationHealsAfterDamage() {
        adopt();
        // Bob's hit costs one health, and the name tag shows the new value.
        run("join Bob", "Bob hit " + id(" CAT "), "tick 1");
        assertTrue(entity(" CAT ").contains("health=19.0/20.0"));
        assertTrue(entity(" ARMOR_STAND ").contains("name=\"Kitten 19 HP\""));
        // Twenty ticks of regeneration add half a health, taking 19 to 19.5.
        run("tick 20");
        assertTrue(entity(" CAT ").contains("health=19.5/20.0"));
        assertTrue(entity(" ARMOR_STAND ").contains("name=\"Kitten 19.5 HP\""));
    }

    @Test
    void petTargetsWhatItsOwnerHitsAndWhatHitsItsOwnerButNotADisabledType() {
        adopt();
        // Spawn prints a line holding the new id; removing every non-digit leaves the id.
        String first = run("spawn ZOMBIE 3 64 3").replaceAll("\\D", "");
        String second = run("spawn ZOMBIE 5 64 5").replaceAll("\\D", "");
        run("Alice hit " + first, "tick 2");
        // The trailing space stops an id such as 1 from matching 12.
        assertTrue(entity(" CAT ").contains("target=" + first + " "));
        run(second + " hit Alice", "tick 2");
        assertTrue(entity(" CAT ").contains("target=" + second + " "));
        // Players are a disabled target of the default category (Bob joins before his id is read).
        run("join Bob");
        // Hitting a player and being hit by one both leave the target on the second zombie.
        run("Alice hit " + id("player=Bob"), "tick 2");
        assertTrue(entity(" CAT ").contains("target=" + second + " "));
        run("Bob hit " + id("player=Alice"), "tick 2");
        assertTrue(entity(" CAT ").contains("target=" + second + " "));
        // The refused target does not keep the pet from turning on the owner's next attacker.
        String pig = run("spawn PIG 4 64 4").replaceAll("\\D", "");
        run(pig + " hit Alice", "tick 2");
        assertTrue(entity(" CAT ").contains("target=" + pig + " "));
    }

    @Test
    void rideFollowsTheOwnersLookAndEndsAtItsMaximumDuration() throws Exception {
        adopt();
        // Shortens the category's ride limit from 60 to 1, which the later sleep of 1.1 seconds
        // outlasts.
        restart("categories.yml", "max_duration: 60", "max_duration: 1");
        run("join Alice", "op Alice", "tick 1", "Alice look 90 0", "Alice /pet ride", "tick 1");
        // The cat's x is taken once the ride has begun, as the start for the distance check.
        double x = Double.parseDouble(entity(" CAT ").split(" ")[3]);
        run("tick 10");
        String cat = entity(" CAT ");
        // Yaw 90 looks towards -x; speed 0.4 blocks a tick, on the ground.
        assertEquals(x - 4, Double.parseDouble(cat.split(" ")[3]), 0.5);
        assertTrue(cat.contains(" 64.00 "));
        // A passengers field on the armour stand shows Alice is riding.
        assertTrue(entity(" ARMOR_STAND ").contains("passengers="));

        Thread.sleep(1100);
        run("tick 1");
        assertFalse(entity(" ARMOR_STAND ").contains("passengers="));
        // The command toggles riding, so "riding is on" means the earlier ride was already over.
        assertTrue(run("Alice /pet ride").contains("riding is on"));
    }

    @Test
    void dismountEndsTheRide() {
        adopt();
        run("Alice /pet ride", "tick 2", "Alice dismount");
        // Without a tick in between, only the listener can have ended it.
        assertTrue(run("Alice /pet ride").contains("riding is on"));
    }

    @Test
    void lightFollowsThePetUntilSwitchedOff() {
        adopt();
        // The light block is read one tick after switching on and checked after one more, at level
        // 12.
        run("Alice /pet light", "tick 1");
        String first = catBlock();
        run("tick 1");
        assertEquals("light: 12", run("light " + first).trim());

        // Forty ticks let the cat follow Alice 20 blocks away; the old block goes dark and the new
        // one lights.
        run("Alice move 20 64 20", "tick 40");
        String second = catBlock();
        run("tick 1");
        assertEquals("light: 0", run("light " + first).trim());
        assertEquals("light: 12", run("light " + second).trim());

        // Switching off clears the light with no tick in between.
        run("Alice /pet light");
        assertEquals("light: 0", run("light " + second).trim());
    }

    @Test
    void beaconGivesTheOwnerItsEffectsWhileOn() {
        adopt();
        run("Alice /pet beacon", "tick 1");
        // While the beacon is on Alice has SPEED and JUMP; switching it off removes both.
        assertTrue(entity(" PLAYER ").contains("effects=SPEED,JUMP"));
        run("Alice /pet beacon");
        assertFalse(entity(" PLAYER ").contains("effects="));
        // An effect from elsewhere stays when a pet whose beacon is off is put away.
        Bukkit.getPlayer("Alice").addPotionEffect(new PotionEffect(PotionEffectType.getByName("SPEED"), 200, 0));
        run("Alice /pet despawn");
        assertTrue(entity(" PLAYER ").contains("effects=SPEED"));
    }

    @Test
    void featureIsSwitchedOffInsideAListedRegionAndBackOutside() throws Exception {
        // The region exists before adoption, so the pet spawns inside it, where riding is switched
        // off by default.
        run("region spawn -50 0 -50 50 100 50");
        adopt();
        run("tick 20");
        assertTrue(run("Alice /pet ride").contains("cannot use riding here"));
        run("Alice move 200 64 200", "tick 40");
        assertTrue(run("Alice /pet ride").contains("riding is on"));

        // Without WorldGuard no region switches a feature off.
        server.stop();
        server = new Launcher(folder);
        // Removes WorldGuard from the plugin manager's list before the plug-in loads, through
        // reflection on its private plugins field.
        Field plugins = SimplePluginManager.class.getDeclaredField("plugins");
        plugins.setAccessible(true);
        ((List<?>) plugins.get(Bukkit.getPluginManager())).removeIf(plugin -> ((Plugin) plugin).getName().equals("WorldGuard"));
        server.load(new File("target/classes"));
        run("region spawn -50 0 -50 50 100 50", "join Alice", "op Alice", "tick 20");
        assertTrue(run("Alice /pet ride").contains("riding is on"));
    }

    @Test
    void joinAndQuitSpawnOnlyActivePets() {
        adopt();
        // A second pet, then the first is put away from the list.
        run("Alice /pet select Kitten", "Alice /pet list", "Alice click 9");
        // Selecting a second Kitten and clicking slot 9 of the list puts the first away, so one
        // cat is out.
        assertEquals(1, count(" CAT "));
        run("quit Alice");
        assertEquals(0, count(" CAT "));
        run("join Alice", "tick 1");
        assertEquals(1, count(" CAT "));
    }

    @Test
    void petsStayOutOfAnExcludedWorldAndComeBack() {
        adopt();
        // The nether is excluded, so moving there removes the cat; back in the world it reappears
        // at Alice's position.
        run("Alice move 5 64 5 world_nether", "tick 1");
        assertEquals(0, count(" CAT "));
        run("Alice move 5 64 5 world", "tick 1");
        assertTrue(entity(" CAT ").contains(" world 5.50 64.00 5.50 "));
    }

    @Test
    void damageNeedsHealthAndNeverComesFromTheOwnerAndDeathPutsThePetAway() throws Exception {
        adopt();
        // Neither the owner's hit on the cat nor Bob's hit on the armour stand takes health.
        run("join Bob", "Alice hit " + id(" CAT "), "Bob hit " + id(" ARMOR_STAND "), "tick 1");
        assertTrue(entity(" CAT ").contains("health=20.0/20.0"));
        assertTrue(entity(" ARMOR_STAND ").contains("health=20.0/20.0"));

        String hit = "Bob hit " + id(" CAT ");
        // Twenty one-health hits take the cat from 20 to 0; the death message must appear exactly
        // once, counted by splitting with limit -1.
        String out = run(Arrays.stream(new String[20]).map(s -> hit).toArray(String[]::new));
        assertTrue(out.contains("Kitten has run out of health"));
        assertEquals(1, out.split("run out of health", -1).length - 1);
        assertEquals(0, count(" CAT "));
        // Death puts the pet away, so it stays in the list as inactive.
        assertTrue(run("Alice /pet list").contains("Kitten (inactive)"));

        // With the health feature off, the pet spawned again from the list takes no damage.
        restart("config.yml", "    health:\n      enabled: true", "    health:\n      enabled: false");
        run("join Alice", "join Bob", "op Alice", "Alice /pet list", "Alice click 9", "tick 1");
        run("Bob hit " + id(" CAT "), "tick 1");
        assertTrue(entity(" CAT ").contains("health=20.0/20.0"));
    }

    @Test
    void brokenPetEntityIsRemovedWhenItsChunkLoads() {
        adopt();
        World world = Bukkit.getPlayer("Alice").getWorld();
        // An armour stand tagged with a cleanup key holding a random unique id matches no pet.
        ArmorStand stand = world.spawn(new Location(world, 500, 64, 500), ArmorStand.class);
        stand.getPersistentDataContainer().set(new NamespacedKey(Bukkit.getPluginManager().getPlugin("FloatingPets"),
                "cleanup"), PersistentDataType.STRING, UUID.randomUUID().toString());
        // Moving Alice there loads its chunk; the plug-in logs the cleanup and removes the stand.
        String out = run("Alice move 500 64 500", "tick 1");
        assertTrue(out.contains("Cleaned up broken pet at (500, 64, 500)"));
        assertFalse(stand.isValid());
    }
}
