/*
 * Turns a message key into localized lines for a target id; the Single variants return one line,
 * and placeholder and reference filling are exposed as separate steps.
 */
package cc.pollo.common.locale;

import java.util.UUID;

public interface Localization {
    String[] transform(String key, UUID targetId);

    String[] transform(String key, UUID targetId, Placeholders placeholders);

    String transformSingle(String key, UUID targetId);

    String transformSingle(String key, UUID targetId, Placeholders placeholders);

    String[] fillPlaceholders(String[] text, Placeholders placeholders);

    String[] fillReferences(String[] text, UUID targetId);
}
