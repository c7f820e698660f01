// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** An item dropped in the world. */
public interface Item extends Entity {
	ItemStack getItemStack();
}
