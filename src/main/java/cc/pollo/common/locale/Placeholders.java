/*
 * Mutable map from placeholder name to value, started with defineNew or the constructor and
 * extended by chaining define and add.
 */
package cc.pollo.common.locale;

import java.util.HashMap;
import java.util.Map;

public class Placeholders {
    private final Map<String, String> definitions;

    public Placeholders() {
        this.definitions = new HashMap<>();
    }

    public static Placeholders defineNew(String placeholder, String value) {
        return new Placeholders().define(placeholder, value);
    }

    public Placeholders define(String placeholder, String value) {
        // A repeated name overwrites its earlier value.
        definitions.put(placeholder, value);
        return this;
    }

    public Placeholders add(Placeholders placeholders) {
        // Merges another set in; on a shared name the other set's value wins.
        definitions.putAll(placeholders.getDefinitions());
        return this;
    }

    /**
     * Returns the live map, so changes made through it alter this object.
     */
    public Map<String, String> getDefinitions() {
        return definitions;
    }
}
