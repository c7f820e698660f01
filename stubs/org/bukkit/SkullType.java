// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit;

/** A skull item's data value is its type's ordinal: 3 is a player head. */
public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER
}
