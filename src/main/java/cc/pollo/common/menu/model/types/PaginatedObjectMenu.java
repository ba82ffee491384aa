package cc.pollo.common.menu.model.types;

import cc.pollo.common.item.DefaultItemBuilder;
import cc.pollo.common.menu.model.Menu;
import cc.pollo.common.menu.model.MenuItem;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A menu that shows a list of objects page by page in the slots from startSlot up to (not
 * including) endSlot. Arrows in the last row switch pages when the list does not fit on one.
 */
public abstract class PaginatedObjectMenu<T> extends Menu {
    private final List<T> list;
    private final int startSlot;
    private final int endSlot;

    /**
     * Zero-based and starts at 0; only the arrows change it.
     */
    private int page;

    public PaginatedObjectMenu(final String title, final int rows, final Player player, final List<T> list,
                               final int startSlot, final int endSlot) {
        super(title, rows, player);
        this.list = list;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
    }

    @Override
    public void buildMenu() {
        buildUi();

        final int perPage = endSlot - startSlot;
        // With startSlot 9 and endSlot 45 there are 36 per page, and page 2 starts at object 72.
        final int first = page * perPage;
        // The last page may hold fewer objects than it has slots.
        for (int i = first; i < Math.min(list.size(), first + perPage); i++)
            set(startSlot + i - first, buildItem(list.get(i), i));

        // First slot of the last row; the arrows go to its left and right end.
        final int lastRow = (rows - 1) * 9;
        // The previous arrow appears on every page but the first.
        if (page > 0) set(lastRow, pageArrow("Previous page", -1));
        // The next arrow appears only if objects remain after this page. With 36 objects and 36
        // per page, none appears.
        if (first + perPage < list.size()) set(lastRow + 8, pageArrow("Next page", 1));
    }

    private MenuItem pageArrow(final String name, final int step) {
        return new MenuItem(new DefaultItemBuilder(Material.ARROW).displayName(name), click -> {
            // The page changes before the rebuild so that buildMenu fills the new page.
            page += step;
            // Clearing marks every slot changed, so update() also empties slots the new page
            // leaves unused.
            for (int slot = 0; slot < items.length; slot++) set(slot, null);
            // buildUi runs again here, which restores the fixed items the clear removed.
            buildMenu();
            update();
        });
    }

    /**
     * Fills the given rows, counted from 1, with the material, e.g. rows 1 and 6 of six rows are
     * the top and bottom border.
     */
    protected void filledRows(final Material material, final int... rows) {
        final MenuItem filler = new MenuItem(new ItemStack(material));
        for (final int row : rows)
            for (int slot = (row - 1) * 9; slot < row * 9; slot++) set(slot, filler);
    }

    /**
     * Builds the item for an object; the index is the object's position in the whole list.
     */
    public abstract MenuItem buildItem(T object, int index);

    /**
     * Sets the fixed items around the objects. Called before the page is filled.
     */
    public abstract void buildUi();
}
