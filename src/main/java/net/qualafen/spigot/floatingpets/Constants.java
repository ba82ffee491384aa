package net.qualafen.spigot.floatingpets;

import java.text.DecimalFormat;

/**
 * Shared constants.
 */
public final class Constants {

    /**
     * Shows at most one decimal, e.g. 19.5 stays "19.5" and 20.0 becomes "20".
     */
    public static final DecimalFormat DEFAULT_DECIMAL_FORMAT = new DecimalFormat("#.#");

    /**
     * No instances; the class only holds constants.
     */
    private Constants() {
    }
}
