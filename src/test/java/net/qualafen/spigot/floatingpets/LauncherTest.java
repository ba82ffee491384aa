package net.qualafen.spigot.floatingpets;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import stub.Launcher;

/**
 * Boots the stand-in server in a fresh folder with the plug-in as the server loads it, and runs
 * launcher lines against it.
 */
public abstract class LauncherTest {

    @TempDir
    protected File folder;
    protected Launcher server;

    @BeforeEach
    void boot() throws Exception {
        server = new Launcher(folder);
        server.load(new File("target/classes"));
    }

    @AfterEach
    void shutdown() {
        server.stop();
    }

    /**
     * Runs the lines in order and returns everything they printed.
     */
    protected String run(String... lines) {
        StringBuilder output = new StringBuilder();
        for (String line : lines) output.append(server.run(line));
        return output.toString();
    }
}
