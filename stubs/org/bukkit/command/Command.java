// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
