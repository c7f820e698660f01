// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;

public interface Entity {
	EntityType getType();

	UUID getUniqueId();

	Location getLocation();

	boolean teleport(Location location);

	void remove();

	/** The other entities of this entity's world within x, y and z blocks on each axis. */
	List<Entity> getNearbyEntities(double x, double y, double z);

	void setGlowing(boolean glowing);

	boolean isInvulnerable();

	void setInvulnerable(boolean invulnerable);

	boolean hasGravity();

	void setGravity(boolean gravity);

	String getCustomName();

	void setCustomName(String name);

	boolean isCustomNameVisible();

	void setCustomNameVisible(boolean visible);
}
