// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.command;

/** A command declared in plugin.yml; the server sends its usage when the executor returns false. */
public class PluginCommand extends Command {
	private final String usage;
	/**
	 * Null until set, unlike Bukkit, where it starts as the owning plug-in.
	 */
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
