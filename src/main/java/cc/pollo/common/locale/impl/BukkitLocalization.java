/*
 * Adds Bukkit delivery on top of BaseLocalization: prefixed chat messages, titles and action bars,
 * all built from localized keys. Every UUID-based transform goes through color, which turns '&'
 * codes into colour codes and then #RRGGBB# spans into hex colours. Because the base class
 * resolves references through the same overridable transform, referenced text is coloured as well.
 * CommandSender overloads map a Player to its UUID and any other sender to a null id.
 */
package cc.pollo.common.locale.impl;

import cc.pollo.common.locale.Placeholders;
import cc.pollo.common.locale.discovery.LocaleDiscovery;
import cc.pollo.common.locale.provider.LocalizationProvider;

import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class BukkitLocalization extends BaseLocalization {
	private final static Pattern HEX_PATTERN = Pattern.compile("#[0-9A-Fa-f]{6}#");

	/**
	 * Used as a key whose text receives the looked-up prefix in ${prefix}.
	 */
	private final String defaultPrefixFormat;
	private final String defaultPrefix;

	public BukkitLocalization(LocalizationProvider provider, LocaleDiscovery discovery) {
		this(provider, discovery, "[${prefix}]", "Plugin");
	}

	public BukkitLocalization(LocalizationProvider provider, LocaleDiscovery discovery, String defaultPrefixFormat,
			String defaultPrefix) {
		super(provider, discovery);
		this.defaultPrefixFormat = defaultPrefixFormat;
		this.defaultPrefix = defaultPrefix;
	}

	public void sendMessage(CommandSender sender, String key, Placeholders placeholders, String prefixFormat,
			String prefixKey, boolean prefixList) {
		// The prefix key is transformed first and its text becomes the ${prefix} value while
		// transforming the format key; with the defaults, "Plugin"'s text is placed into the text
		// of "[${prefix}]".
		final String prefix = transformSingle(prefixFormat, sender,
				Placeholders.defineNew("prefix", transformSingle(prefixKey, sender)));

		final String[] transformed = transform(key, sender, placeholders);
		// With prefixList every line is prefixed; otherwise only the first line is, and the later
		// lines stay bare.
		if (prefixList) {
			for (int i = 0; i < transformed.length; i++)
				transformed[i] = prefix + transformed[i];
		} else {
			transformed[0] = prefix + transformed[0];
		}

		sender.sendMessage(transformed);
	}

	public void sendTitle(Player player, String titleKey, String subtitleKey, int fadeIn, int stay, int fadeOut) {
		player.sendTitle(transformSingle(titleKey, player), transformSingle(subtitleKey, player), fadeIn, stay, fadeOut);
	}

	public void sendActionbar(Player player, String actionbarKey) {
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
				new TextComponent(transformSingle(actionbarKey, player)));
	}

	public void sendBareMessage(CommandSender sender, String key) {
		sendBareMessage(sender, key, null);
	}

	public void sendBareMessage(CommandSender sender, String key, Placeholders placeholders) {
		// Uses empty strings as both the format key and the prefix key instead of the defaults.
		sendMessage(sender, key, placeholders, "", "", false);
	}

	public void sendMessage(CommandSender sender, String key, Placeholders placeholders) {
		sendMessage(sender, key, placeholders, defaultPrefixFormat, defaultPrefix, false);
	}

	public void sendMessage(CommandSender sender, String key) {
		sendMessage(sender, key, null);
	}

	public String transformSingle(String key, CommandSender target, Placeholders placeholders) {
		return transform(key, target, placeholders)[0];
	}

	public String transformSingle(String key, CommandSender target) {
		return transformSingle(key, target, null);
	}

	public String[] transform(@NotNull String key, CommandSender target, Placeholders placeholders) {
		// Consoles and other non-player senders become a null id, which is then what the discovery
		// receives.
		return transform(key, target instanceof Player ? ((Player) target).getUniqueId() : null, placeholders);
	}

	public String[] transform(@NotNull String key, CommandSender target) {
		return transform(key, target, null);
	}

	@Override
	public String[] transform(@NotNull String key, UUID targetId, Placeholders placeholders) {
		return color(super.transform(key, targetId, placeholders));
	}

	public String[] fillHexColours(String[] text) {
		for (int i = 0; i < text.length; i++) {
			String s = text[i];

			// Matches hex colour spans, e.g. "#FF0000#" inside a line; other text between two '#'
			// stays as it is.
			Matcher matcher = HEX_PATTERN.matcher(s);
			while (matcher.find()) {
				String group = matcher.group();
				// Only the trailing '#' is cut, so ChatColor.of gets the "#RRGGBB" form it parses;
				// replace swaps every copy of that span in the line.
				String hex = group.substring(0, group.length() - 1);
				s = s.replace(group, ChatColor.of(hex).toString());
			}

			text[i] = s;
		}

		return text;
	}

	public String color(String text) {
		return color(new String[] { text })[0];
	}

	public String[] color(String[] text) {
		// '&' codes are translated before hex spans, and the stream yields a new array, so the
		// caller's array is left unchanged.
		return fillHexColours(
				Arrays.stream(text).map(s -> ChatColor.translateAlternateColorCodes('&', s)).toArray(String[]::new));
	}
}
