package cc.pollo.common.locale.provider;

import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface LocalizationProvider {

    /**
     * Loads a language file.
     * @param language language to load
     */
    void load(final Locale language);

    /**
     * Loads language files.
     * @param languages language codes to load
     */
    void loadAll(final String... languages);

    /**
     * Retrieves a key from a language file.
     * @param language language to look the key up in
     * @param key key to look up
     * @return the lines stored under the key
     */
    @NotNull
    String[] getByKey(final Locale language, final String key);

    /**
     * Returns all keys and their lines loaded for the language.
     */
    @NotNull
    Map<String, String[]> getLanguageMap(final Locale language);
}
