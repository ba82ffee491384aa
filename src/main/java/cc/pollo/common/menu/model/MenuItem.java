/*
 * Entry for one menu slot that holds either a fixed ItemStack or an ItemBuilder, along with a
 * click handler and a modifiable flag. Builder constructors leave stack null and stack
 * constructors leave itemBuilder null, so getStack serves whichever was given. Constructors that
 * omit them default to not modifiable and a click consumer that does nothing.
 */
package cc.pollo.common.menu.model;

import cc.pollo.common.item.ItemBuilder;

import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Represents an item in an inventory menu.
 */
public class MenuItem {
    private final boolean modifiable;
    private final Consumer<MenuItemClick> clickConsumer;
    private ItemStack stack;
    private ItemBuilder itemBuilder;

    public MenuItem(final ItemBuilder itemBuilder) {
        this(itemBuilder, click -> {});
    }

    public MenuItem(final ItemBuilder itemBuilder, final Consumer<MenuItemClick> clickConsumer) {
        this(itemBuilder, false, clickConsumer);
    }

    public MenuItem(final ItemBuilder itemBuilder, final boolean modifiable, final Consumer<MenuItemClick> clickConsumer) {
        this.itemBuilder = itemBuilder;
        this.modifiable = modifiable;
        this.clickConsumer = clickConsumer;
    }

    public MenuItem(final ItemStack stack) {
        this(stack, false, click -> {});
    }

    public MenuItem(final ItemStack stack, final Consumer<MenuItemClick> clickConsumer) {
        this(stack, false, clickConsumer);
    }

    public MenuItem(final ItemStack stack, final boolean modifiable, final Consumer<MenuItemClick> clickConsumer) {
        this.stack = stack;
        this.modifiable = modifiable;
        this.clickConsumer = clickConsumer;
    }

    public ItemStack getStack(Player player) {
        // A builder-backed item builds a new stack on every call with the player as its first
        // dependency, which LocalizedItemBuilder uses to localize name and lore.
        if(itemBuilder == null) return stack;
        else return itemBuilder.build(player);
    }

    /**
     * Uses an AIR stack, the same value Menu.fillItem writes for a null item.
     */
    public static MenuItem empty() {
        return new MenuItem(new ItemStack(Material.AIR));
    }

    public boolean isModifiable() {
        return this.modifiable;
    }

    public Consumer<MenuItemClick> getClickConsumer() {
        return clickConsumer;
    }
}
