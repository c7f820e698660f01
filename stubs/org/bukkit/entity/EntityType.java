// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, DROPPED_ITEM, PLAYER
}
