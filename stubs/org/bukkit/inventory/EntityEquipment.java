// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.inventory;

/** Getters return AIR for an empty slot, never null; setters store a copy. */
public interface EntityEquipment {
	ItemStack getHelmet();

	void setHelmet(ItemStack helmet);

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	ItemStack getItemInOffHand();

	void setItemInOffHand(ItemStack item);
}
