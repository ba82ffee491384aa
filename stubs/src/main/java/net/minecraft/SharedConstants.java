// Stand-in for the server host: SharedConstants. Not the real API.
package net.minecraft;

public class SharedConstants {
    private static final GameVersion VERSION = () -> 2724;

    public static GameVersion getGameVersion() { return VERSION; }

    public interface GameVersion {
        int getWorldVersion();
    }
}
