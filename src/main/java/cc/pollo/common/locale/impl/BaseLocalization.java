/*
 * Resolves a key to lines through the provider in the target's locale, then fills ${name}
 * placeholders with StrSubstitutor, then replaces %key% references by transforming each referenced
 * key. Placeholders are filled before references, so a placeholder value may itself hold a
 * reference marker. transformSingle keeps only the first resulting line. Each fill step writes
 * into the array it receives and returns that array.
 */
package cc.pollo.common.locale.impl;

import cc.pollo.common.locale.Localization;
import cc.pollo.common.locale.Placeholders;
import cc.pollo.common.locale.discovery.LocaleDiscovery;
import cc.pollo.common.locale.provider.LocalizationProvider;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang.text.StrSubstitutor;
import org.jetbrains.annotations.NotNull;

@RequiredArgsConstructor
public class BaseLocalization implements Localization {
    private final LocalizationProvider provider;
    private final LocaleDiscovery discovery;

    private final static Pattern REFERENCE_PATTERN = Pattern.compile("%(.*?\\S)%");

    @Override
    public String[] transform(String key, UUID targetId) {
        return transform(key, targetId, null);
    }

    @Override
    public String[] transform(@NotNull String key, UUID targetId, Placeholders placeholders) {
        // Without a provider the key itself comes back as the only line, with no filling at all.
        if (provider == null) return new String[]{key};

        // A null discovery means every target reads English text.
        Locale language = discovery != null ? discovery.getLanguage(targetId) : Locale.ENGLISH;
        String[] lines = provider.getByKey(language, key);
        // Cloned so the in-place fills below don't overwrite the array the provider returned.
        return fillReferences(fillPlaceholders(lines.clone(), placeholders), targetId);
    }

    @Override
    public String transformSingle(String key, UUID targetId) {
        return transform(key, targetId)[0];
    }

    @Override
    public String transformSingle(String key, UUID targetId, Placeholders placeholders) {
        return transform(key, targetId, placeholders)[0];
    }

    @Override
    public String[] fillPlaceholders(String[] text, Placeholders placeholders) {
        if (placeholders == null) return text;
        for (int i = 0; i < text.length; i++) {
            // Names missing from the map are left as ${name} in the text.
            text[i] = new StrSubstitutor(placeholders.getDefinitions()).replace(text[i]);
        }
        return text;
    }

    @Override
    public String[] fillReferences(String[] text, UUID targetId) {
        for (int i = 0; i < text.length; i++) {
            String str = text[i];

            final Matcher matcher = REFERENCE_PATTERN.matcher(str);
            while (matcher.find()) {
                final String group = matcher.group();
                // Example: in "Hi %player.title%!" the match is "%player.title%" and the key
                // looked up is "player.title". The matcher scans the original line while str
                // collects replacements, and referenced text receives none of the caller's
                // placeholders.
                final String reference = group.substring(1, group.length() - 1);
                // Each reference is resolved as a key for the same target, so a reference that
                // leads back to itself never ends. Marker and result are both taken literally.
                str = str.replaceFirst(Pattern.quote(group), Matcher.quoteReplacement(transformSingle(reference, targetId)));
            }

            text[i] = str;
        }
        return text;
    }

    public LocalizationProvider getProvider() {
        return provider;
    }
}
