/*
 * Base for plugin-side movement goals bound to a pet. Subclasses decide when the goal starts and
 * keeps running and what each execution does; Type names the goals.
 */
package net.qualafen.spigot.floatingpets.api.nms;

import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

import org.bukkit.plugin.Plugin;

public abstract class BukkitPathfinderGoal {

    protected final Plugin plugin;
    protected final Pet pet;

    public BukkitPathfinderGoal(Plugin plugin, Pet pet) {
        this.plugin = plugin;
        this.pet = pet;
    }

    public abstract boolean shouldContinue();
    public abstract boolean shouldExecute();
    public abstract void execute();

    public enum Type {
        FOLLOW_OWNER
    }

}
