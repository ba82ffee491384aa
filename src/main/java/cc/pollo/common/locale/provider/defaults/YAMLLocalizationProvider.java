/*
 * Reads YAML language files named lang_<code>.yml from one folder into a per-Locale map from key
 * to lines, and answers lookups from that map. Construction can scan the folder and load every
 * file carrying the prefix; load can also be called later and replaces that locale's map. A string
 * value becomes a one-element array and any other value goes through getStringList. Lookups return
 * an array holding only the key when the locale, key or value is missing or empty.
 */
package cc.pollo.common.locale.provider.defaults;

import cc.pollo.common.locale.provider.LocalizationProvider;

import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.jetbrains.annotations.NotNull;

public class YAMLLocalizationProvider implements LocalizationProvider {
    private final Map<Locale, Map<String, String[]>> langMap = new HashMap<>();
    private static final String LANG_FILE_PREFIX = "lang_";

    private final File folder;

    public YAMLLocalizationProvider(final File folder) {
        this(folder, true);
    }

    public YAMLLocalizationProvider(final File folder, final boolean autoDiscovery) {
        this.folder = folder;

        if(autoDiscovery) discoverLangFiles(folder);
    }

    @Override
    public void load(final Locale language) {
        // The file name comes from Locale.toString(), e.g. Locale "en" gives lang_en.yml. Locale
        // lower-cases the code, so a file such as lang_EN.yml is found without regard to case.
        File file = new File(folder.getAbsolutePath() + File.separator + LANG_FILE_PREFIX + language + ".yml");
        if(!file.exists()) {
            final String name = file.getName();
            // The exact path is missing, so the folder is searched for a name equal apart from
            // case; if several match, the first one listFiles returns is used.
            final File[] found = folder.listFiles((dir, other) -> other.equalsIgnoreCase(name));
            if(found != null && found.length > 0) file = found[0];
        }
        final FileConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException | InvalidConfigurationException ignored) {}

        // getKeys(true) also lists section paths; getStringList gives an empty list for those, and
        // getByKey treats an empty array as missing.
        final Set<String> keys = config.getKeys(true);
        final Map<String, String[]> data = new HashMap<>();

        keys.forEach(key -> {
            if(config.isString(key)) data.put(key, new String[] {config.getString(key)});
            else data.put(key, config.getStringList(key).toArray(new String[0]));
        });

        // Replaces any map loaded earlier for this locale.
        langMap.put(language, data);
    }

    @Override
    public void loadAll(final String... languages) {
        Arrays.stream(languages).forEach(code -> load(constructLocaleFromString(code)));
    }

    @Override
    public String[] getByKey(Locale language, String key) {
        // Returning the key as the only line lets callers show the raw key instead of nothing.
        if(language == null || langMap.get(language) == null || !langMap.get(language).containsKey(key))
            return new String[]{key};

        final String[] value = langMap.get(language).get(key);
        return value == null || value.length == 0
                ? new String[]{key}
                : value;
    }

    @Override
    public @NotNull Map<String, String[]> getLanguageMap(Locale language) {
        // A known locale gets the stored HashMap itself, so changes to it reach later lookups; an
        // unknown one gets an immutable empty map.
        return langMap.getOrDefault(language, ImmutableMap.of());
    }

    private void discoverLangFiles(final File folder) {
        if(folder == null) return;

        final File[] files = folder.listFiles();
        if(files == null) return;

        for(final File file : files) {
            if(!file.getName().startsWith(LANG_FILE_PREFIX))
                continue;

            // For "lang_en.yml", splitting on the prefix gives "" and "en.yml", and splitting that
            // on the dot gives "en".
            final String lang = file.getName().split(LANG_FILE_PREFIX)[1].split("\\.")[0];
            load(constructLocaleFromString(lang));
        }
    }

    private Locale constructLocaleFromString(final String languageCode) {
        // The whole code becomes the language, so "en_US" yields a Locale whose toString is
        // "en_us", and load then looks for lang_en_us.yml before its case-insensitive search.
        return new Locale(languageCode);
    }
}
