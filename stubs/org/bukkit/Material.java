// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit;

/** The materials the plug-in names, and AIR for an empty slot. */
public enum Material {
	AIR, STONE, STICK, TNT, COAL_BLOCK, NAME_TAG, COMMAND_CHAIN, ELYTRA, GOLDEN_APPLE, ENDER_PEARL, IRON_FENCE,
	EMPTY_MAP, MAP, TOTEM, EMERALD, MOB_SPAWNER, ARMOR_STAND, SKULL_ITEM, STAINED_GLASS_PANE, CONCRETE, HOPPER,
	BARRIER;

	/** The constant of that name, or null. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
