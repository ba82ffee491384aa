package cc.pollo.common.locale.item;

import cc.pollo.common.item.DefaultItemBuilder;
import cc.pollo.common.locale.Placeholders;
import cc.pollo.common.locale.impl.BaseLocalization;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Item builder that localizes the display name and lore for the player it is built for.
 */
public class LocalizedItemBuilder extends DefaultItemBuilder {
    private final BaseLocalization localization;

    private final Placeholders placeholders;
    /**
     * Raw display name captured on the first build with a player, so later builds localize the
     * original text rather than an already-localized one.
     */
    private String rawDisplayName;
    /**
     * Raw lore captured on the first build that finds lore. Only its first entry is read.
     */
    private List<String> rawLore;

    //------------------------------
    //       No Placeholders
    //------------------------------

    /**
     * Create an {@link LocalizedItemBuilder} from an {@link ItemStack}.
     * @param localization localization object to transform strings with
     * @param stack stack to create localized item from
     */
    public LocalizedItemBuilder(final BaseLocalization localization, final ItemStack stack) {
        // A null placeholders argument passes straight through to the localization calls.
        this(localization, null, stack);
    }

    /**
     * Create an {@link LocalizedItemBuilder} from a {@link Material} with the amount of 1.
     * @param localization localization object to transform strings with
     * @param material material to create localized item from
     */
    public LocalizedItemBuilder(final BaseLocalization localization, final Material material) {
        this(localization, null, material);
    }

    /**
     * Create an {@link LocalizedItemBuilder} from a {@link Material} with the given amount.
     *
     * @param localization localization object to transform strings with
     * @param material     material to create localized item from
     * @param amount       amount of the {@link ItemStack}
     */
    public LocalizedItemBuilder(final BaseLocalization localization, final Material material, final int amount) {
        this(localization, null, material, amount);
    }

    //------------------------------
    //       Placeholders
    //------------------------------

    /**
     * Create an {@link LocalizedItemBuilder} from an {@link ItemStack} and uses placeholders.
     * @param localization localization object to transform strings with
     * @param placeholders placeholders that can be used in strings
     * @param stack stack to create localized item from
     */
    public LocalizedItemBuilder(final BaseLocalization localization, final Placeholders placeholders, final ItemStack stack) {
        super(stack);
        this.localization = localization;
        this.placeholders = placeholders;
    }

    /**
     * Create an {@link LocalizedItemBuilder} from a {@link Material} with the amount of 1.
     * @param localization localization object to transform strings with
     * @param placeholders placeholders that can be used in strings
     * @param material material to create localized item from
     */
    public LocalizedItemBuilder(final BaseLocalization localization, final Placeholders placeholders, final Material material) {
        this(localization, placeholders, material, 1);
    }

    /**
     * Create an {@link LocalizedItemBuilder} from a {@link Material} with the given amount.
     *
     * @param localization localization object to transform strings with
     * @param placeholders placeholders that can be used in strings
     * @param material     material to create localized item from
     * @param amount       amount of the {@link ItemStack}
     */
    public LocalizedItemBuilder(final BaseLocalization localization, final Placeholders placeholders, final Material material, final int amount) {
        super(material, amount);
        this.localization = localization;
        this.placeholders = placeholders;
    }

    /**
     * Localizes this builder's stack in place and returns that same stack. Nothing is localized
     * when the first dependency is missing or is not a Player. In that case the stack comes back
     * as it is.
     */
    @Override
    public ItemStack build(final Object... dependencies) {
        if (dependencies.length == 0) return stack;

        final Object object = dependencies[0];

        if (!(object instanceof final Player player)) return stack;

        final ItemMeta itemMeta = stack.getItemMeta();
        if (itemMeta == null) return stack;

        // Remembers the untouched name on first use. Each build overwrites the meta's display
        // name, so reading it again would localize translated text.
        final String displayName = rawDisplayName == null
                ? rawDisplayName = itemMeta.getDisplayName()
                : rawDisplayName;

        itemMeta.setDisplayName(
                localization.transformSingle(displayName, player.getUniqueId(), placeholders)
        );

        final List<String> stackLore = itemMeta.getLore();
        if (stackLore != null) {
            // Holds the same list the meta returned on the first build. Later builds keep using it
            // even though the meta's lore is replaced below.
            final List<String> lore = rawLore == null
                    ? rawLore = stackLore
                    : rawLore;

            // The lore becomes whatever transform returns for the first raw line only. Any further
            // raw lines are not passed in.
            itemMeta.setLore(
                    Arrays.asList(
                        localization.transform(lore.get(0), player.getUniqueId(), placeholders)
                    )
            );
        }

        // Meta is a copy, so the changes only reach the stack once it is written back.
        this.stack.setItemMeta(itemMeta);

        return stack;
    }
}
