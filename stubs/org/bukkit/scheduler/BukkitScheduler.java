// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Declares only scheduleSyncDelayedTask out of Bukkit's many scheduler methods.
 */
public interface BukkitScheduler {
	/** Runs the task on the server's main thread after the delay, in ticks of 50 ms; returns the task's id. */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
