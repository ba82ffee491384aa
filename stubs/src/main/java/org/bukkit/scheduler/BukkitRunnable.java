// Stand-in for the server host: runnable task. Not the real API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private BukkitTask task;

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) { return task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period); }

    /**
     * Unscheduled, this throws NullPointerException, not IllegalStateException.
     */
    public void cancel() { task.cancel(); }

    public boolean isCancelled() { return task.isCancelled(); }
}
