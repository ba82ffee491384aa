/*
 * Supplies the Locale to use for a given player id.
 */
package cc.pollo.common.locale.discovery;

import java.util.Locale;
import java.util.UUID;

public interface LocaleDiscovery {
	Locale getLanguage(UUID uniqueId);
}
