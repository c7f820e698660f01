// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit;

public class Location {
	private final World world;
	/**
	 * Final and without yaw or pitch, unlike Bukkit's Location.
	 */
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}
}
