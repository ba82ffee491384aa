// Stand-in for the server host: chat colour codes. Not the real API.
package org.bukkit;

import java.util.regex.Pattern;

/** Colour and format codes written as the section sign and a code character. */
public final class ChatColor {

    private static final Pattern CODE = Pattern.compile("\u00A7[0-9A-FK-ORX]", Pattern.CASE_INSENSITIVE);

    private ChatColor() {
    }

    /** Turns altChar followed by a code character into the section sign and the lower-case code. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++)
            if (chars[i] == altChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx".indexOf(chars[i + 1]) >= 0) {
                chars[i] = '\u00A7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        return new String(chars);
    }

    /** The text without colour codes. */
    public static String stripColor(String text) { return CODE.matcher(text).replaceAll(""); }
}
