// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	/** The title the inventory was created with. */
	String getName();

	int getSize();

	ItemStack getItem(int slot);

	/** Stores a copy of the stack. */
	void setItem(int slot, ItemStack item);

	/** Puts each stack in the first empty slot; returns those that found none, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
