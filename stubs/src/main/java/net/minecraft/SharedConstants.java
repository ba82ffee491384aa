// Stand-in for the server host: game constants (1.17 names). Not the real API.
package net.minecraft;

public class SharedConstants {
    private static final GameVersion VERSION = () -> 2724;

    public static GameVersion getGameVersion() { return VERSION; }

    public interface GameVersion {
        int getWorldVersion();
    }
}
