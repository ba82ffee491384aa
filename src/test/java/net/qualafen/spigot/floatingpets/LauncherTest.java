package net.qualafen.spigot.floatingpets;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import stub.Launcher;

/**
 * Boots the stand-in server in a fresh folder with the plug-in as the server loads it, and runs
 * launcher lines against it.
 */
public abstract class LauncherTest {

    /**
     * JUnit gives each test a new empty folder, so data files and storage never carry over from
     * another test.
     */
    @TempDir
    protected File folder;
    protected Launcher server;

    @BeforeEach
    void boot() throws Exception {
        server = new Launcher(folder);
        // The plug-in is loaded from the build output, so the classes must be compiled before the
        // tests run.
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

    /**
     * A file in the plug-in's data folder.
     */
    protected File dataFile(String name) {
        return new File(folder, "plugins/FloatingPets/" + name);
    }

    /**
     * Replaces text in one of the plug-in's files; the plug-in reads it on its next load.
     */
    protected void replaceInDataFile(String name, String from, String to) throws IOException {
        Path path = dataFile(name).toPath();
        // Every occurrence is replaced; text that is not found leaves the file unchanged.
        Files.writeString(path, Files.readString(path).replace(from, to));
    }
}
