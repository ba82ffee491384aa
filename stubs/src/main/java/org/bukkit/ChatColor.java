// Stand-in for the server host: chat colour codes. Not the real API.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    public static String translateAlternateColorCodes(char altChar, String text) {
        // Keeps code case; real lowercases it.
        return text.replaceAll(Pattern.quote(String.valueOf(altChar)) + "(?=[0-9A-FK-ORXa-fk-orx])", "\u00A7");
    }

    public static String stripColor(String text) { return text.replaceAll("(?i)\u00A7[0-9A-FK-ORX]", ""); }
}
