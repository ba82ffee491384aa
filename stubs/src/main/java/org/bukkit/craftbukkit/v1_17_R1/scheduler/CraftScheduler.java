// Stand-in for the server host: the scheduler. Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

// Time moves only by tick(). A task runs max(delay, 1) ticks after it was made, then every period ticks if period > 0.
public class CraftScheduler implements BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    private final class Task implements BukkitTask {
        private final Plugin owner;
        private final Runnable runnable;
        private final long period;
        private long nextRun;

        private Task(Plugin owner, Runnable runnable, long delay, long period) {
            this.owner = owner;
            this.runnable = runnable;
            this.period = period;
            nextRun = currentTick + Math.max(delay, 1);
            tasks.add(this);
        }

        @Override
        public boolean isCancelled() { return !tasks.contains(this); }

        @Override
        public void cancel() { tasks.remove(this); }
    }

    // Runs the due tasks in the order they were made; a task's exception is logged.
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.isCancelled() || task.nextRun > currentTick) continue;
            if (task.period > 0) task.nextRun = currentTick + task.period;
            else task.cancel();
            try {
                task.runnable.run();
            } catch (Throwable e) {
                task.owner.getLogger().log(Level.WARNING, "Task for " + task.owner.getName() + " generated an exception", e);
            }
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return new Task(plugin, task, delay, 0).hashCode(); }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) { return new Task(plugin, task, 0, 0); }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return new Task(plugin, task, delay, period); }

    @Override
    public void cancelTasks(Plugin plugin) { tasks.removeIf(t -> t.owner == plugin); }
}
