// Stand-in for the server host: the task scheduler, driven by tick(). Not the real API.
package org.bukkit.craftbukkit.v1_17_R1.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Time moves only when the server calls tick(). A task with delay d runs at tick now + max(d, 1),
 * a repeating one then every max(period, 1) ticks. Due tasks run in the order they were made.
 */
public class CraftScheduler implements BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    private final class Task implements BukkitTask {
        private final int id = nextId++;
        private final Plugin owner;
        private final Runnable runnable;
        private final long period;
        private long nextRun;
        private boolean cancelled;

        private Task(Plugin owner, Runnable runnable, long delay, long period) {
            this.owner = owner;
            this.runnable = runnable;
            this.period = period;
            this.nextRun = currentTick + Math.max(delay, 1);
            tasks.add(this);
        }

        @Override
        public boolean isCancelled() { return cancelled; }

        @Override
        public void cancel() {
            cancelled = true;
            tasks.remove(this);
        }
    }

    /** Advances one tick and runs the due tasks; a task's exception is logged. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.cancelled || task.nextRun > currentTick) continue;
            // A one-off task is finished (cancelled) before it runs.
            if (task.period <= 0) task.cancel();
            else task.nextRun = currentTick + task.period;
            try {
                task.runnable.run();
            } catch (Throwable e) {
                task.owner.getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.owner.getName() + " generated an exception", e);
            }
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return new Task(plugin, task, delay, 0).id; }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) { return new Task(plugin, task, 0, 0); }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return new Task(plugin, task, delay, period); }

    @Override
    public void cancelTasks(Plugin plugin) {
        new ArrayList<>(tasks).stream().filter(t -> t.owner == plugin).forEach(Task::cancel);
    }
}
