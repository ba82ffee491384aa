package net.qualafen.spigot.floatingpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import stub.Launcher;

/**
 * The plug-in core as the server runs it: enabling and disabling, spawned pets following their
 * owner, storage across restarts and the metrics report.
 */
class PetCoreTest extends LauncherTest {

    /**
     * Takes the current health before the slash, for example "14.0" from "health=14.0/30.0".
     */
    private static final Pattern HEALTH = Pattern.compile("CAT .* health=(\\S+)/");
    /**
     * Groups are id, world, x and z; the height between x and z is skipped. "12 CAT world 8.0 64.0
     * 0.5" gives 12, world, 8.0 and 0.5.
     */
    private static final Pattern CAT = Pattern.compile("(\\d+) CAT (\\S+) (\\S+) \\S+ (\\S+)");

    /**
     * Alice (an operator) picks the free pet.
     */
    private void adopt() {
        // The tick lets the chosen pet spawn.
        run("join Alice", "op Alice", "Alice /pet select Kitten", "tick 1");
    }

    /**
     * World, x, z and entity id of the only cat, or null when there is none.
     */
    private String[] cat() {
        // find takes the first match, so with more than one cat only the first one listed counts.
        Matcher matcher = CAT.matcher(run("entities"));
        return matcher.find() ? new String[]{matcher.group(2), matcher.group(3), matcher.group(4), matcher.group(1)} : null;
    }

    /**
     * Horizontal distance only; the height is left out.
     */
    private double distance(String[] cat, double x, double z) {
        return Math.hypot(Double.parseDouble(cat[1]) - x, Double.parseDouble(cat[2]) - z);
    }

    /**
     * The new launcher uses the same folder, so the config and storage.yml written before the stop
     * are what the next load reads.
     */
    private void restart() throws Exception {
        server.stop();
        server = new Launcher(folder);
        server.load(new File("target/classes"));
    }

    @Test
    void enableWritesDataFilesAndDisableKeepsPetsActiveForTheReload() throws Exception {
        // All four files are written on enable, before any player joins.
        for (String name : List.of("config.yml", "categories.yml", "pets.yml", "lang_en.yml"))
            assertTrue(dataFile(name).isFile(), name);
        adopt();
        assertTrue(dataFile("storage.yml").isFile());

        // Disabling removes the pet but leaves it active; the online owner gets it back 5 ticks
        // after enabling. A storage type that is not available falls back to flatfile storage.
        replaceInDataFile("config.yml", "type: flatfile", "type: mysql");
        run("reload");
        assertNull(cat());
        assertTrue(Files.readString(dataFile("storage.yml").toPath()).contains("active: true"));
        // Four ticks and then one more pin the respawn to exactly the fifth tick.
        run("tick 4");
        assertNull(cat());
        run("tick 1");
        assertEquals("world", cat()[0]);
    }

    @Test
    void reloadLoadsAFreshPlugInThatRegistersEachSubcommandOnce() {
        String out = run("join Alice", "reload", "Alice /pet help");
        // Pieces minus one is the number of "/pet list" lines; a subcommand registered twice after
        // the reload would show up twice.
        assertEquals(1, out.split("/pet list").length - 1);
    }

    @Test
    void petFollowsTeleportsCirclesWhenIdleShowsItsParticle() throws Exception {
        adopt();
        // Thirty ticks give the pet time to walk up to her.
        run("Alice move 8 64 0", "tick 30");
        assertTrue(distance(cat(), 8, 0) < 2.5);

        // 15 blocks or more away, the pet is put next to its owner at once.
        run("Alice move 60 64 0", "tick 2");
        assertTrue(distance(cat(), 60, 0) < 2.5);

        // After 1 second idle (the configured delay) it circles its owner at 1.5 blocks.
        Thread.sleep(1100);
        run("tick 5");
        String[] first = cat();
        run("tick 5");
        String[] second = cat();
        assertEquals(1.5, distance(first, 60, 0), 0.01);
        assertEquals(1.5, distance(second, 60, 0), 0.01);
        // The two samples differ in x or z, so the pet moved along the circle.
        assertFalse(first[1].equals(second[1]) && first[2].equals(second[2]));
        // The circle stays where she stood, so when she walks off the pet walks after her.
        run("Alice move 68 64 0", "tick 1");
        assertTrue(distance(cat(), 68, 0) > 2.5);
        run("tick 30");
        // She stands still past the delay again, so the pet is idle when it is put away below.
        Thread.sleep(1100);
        run("tick 1");

        // The particle shows at the pet while it is spawned, and stops with it.
        assertTrue(run("Alice /pet particle FLAME", "tick 5").contains("particle FLAME at "));
        run("Alice /pet despawn", "tick 2");
        assertNull(cat());
        assertFalse(run("tick 10").contains("particle"));
        // Put away while idle, it comes back still and waits its delay again.
        run("Alice /pet spawn", "tick 5");
        assertTrue(distance(cat(), 68, 0) < 1);
    }

    @Test
    void petKeepsNameHealthAndUpgradesAcrossARestart() throws Exception {
        adopt();
        // Bob hurts the pet; Alice raises its maximum health to level 2 (30) and gives it a particle.
        run("join Bob", "Bob hit " + cat()[3], "money Alice 1000", "Alice /pet upgrade ATTRIBUTE MAX_HEALTH",
                "Alice /pet particle FLAME", "tick 1");
        Matcher hurt = HEALTH.matcher(run("entities"));
        assertTrue(hurt.find());
        String health = hurt.group(1);
        // Below 20, the maximum before the upgrade, so Bob's hit did damage.
        assertTrue(Double.parseDouble(health) < 20);
        restart();

        String out = run("join Alice", "tick 1", "entities");
        assertTrue(out.contains("health=" + health + "/30.0"), out);
        // The name shows whole health without ".0": 14.0 becomes "Kitten 14 HP".
        assertTrue(out.contains("name=\"Kitten " + health.replace(".0", "") + " HP\""), out);
        assertTrue(out.contains("particle FLAME at "), out);
    }

    private void setMetrics(boolean enabled, int port) throws Exception {
        // The config is edited while the server is stopped; the caller's restart loads the edited
        // file.
        server.stop();
        YamlConfiguration config = new YamlConfiguration();
        config.load(dataFile("config.yml"));
        config.set("settings.dagametrics.enabled", enabled);
        config.set("settings.dagametrics.url", "http://127.0.0.1:" + port + "/report");
        config.save(dataFile("config.yml"));
    }

    @Test
    void metricsReportTheVersionOnlyWhenEnabled() throws Exception {
        // The handler runs on the HTTP server's own thread, so the list is shared across threads.
        List<String> reports = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back with getAddress().getPort().
        HttpServer endpoint = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        endpoint.createContext("/report", exchange -> {
            reports.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Status 204 with length -1 sends no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        endpoint.start();
        try {
            // Pointed at the endpoint but still off (the default): nothing is sent.
            setMetrics(false, endpoint.getAddress().getPort());
            restart();
            assertTrue(reports.isEmpty());

            setMetrics(true, endpoint.getAddress().getPort());
            restart();
            // No wait follows the restart, so the report must have arrived by the time loading
            // returns. Exactly one report means the disabled run sent none and the enabled run
            // sent one.
            assertEquals(List.of("{\"version\":\"1.0.0\"}"), reports);
        } finally {
            endpoint.stop(0);
        }
    }
}
