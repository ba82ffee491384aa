package net.qualafen.spigot.floatingpets.manager.metrics;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.qualafen.spigot.floatingpets.FloatingPets;

import org.bukkit.Bukkit;

/**
 * Reports the running plugin version to the endpoint named by settings.dagametrics.url.
 */
public class Metrics {

    /**
     * Used for both connecting and reading. Each wait ends after 3 seconds.
     */
    private static final int TIMEOUT_MILLIS = 3000;

    private final String version;

    public Metrics(String version) {
        this.version = version;
    }

    /**
     * POSTs {"version":"..."} as JSON. Failures surface as IOException for the caller to ignore.
     */
    public void report() throws IOException {
        // The URL is read from the loaded plugin's settings, since the constructor takes only the
        // version.
        FloatingPets plugin = (FloatingPets) Bukkit.getPluginManager().getPlugin("FloatingPets");
        String url = plugin.getSettings().getString("dagametrics.url");

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Bounded waits keep an unreachable endpoint from stalling the server start.
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // Closing the stream ends the body before the status is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"version\":\"" + version + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the status completes the exchange; the answer itself is not used.
        connection.getResponseCode();
        // Called after the status is read, to release the connection.
        connection.disconnect();
    }
}
