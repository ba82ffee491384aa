// Stand-in for the server host: a scheduled task. Not the real API.
package org.bukkit.scheduler;

/** A task handed to the scheduler. */
public interface BukkitTask {

    boolean isCancelled();

    void cancel();
}
