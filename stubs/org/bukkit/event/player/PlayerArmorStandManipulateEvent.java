// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.event.player;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

/** A right-click that would swap the player's held item with the stand's. */
public class PlayerArmorStandManipulateEvent extends PlayerInteractEntityEvent {
	public PlayerArmorStandManipulateEvent(Player player, ArmorStand clicked) {
		super(player, clicked);
	}

	@Override
	public ArmorStand getRightClicked() {
		return (ArmorStand) super.getRightClicked();
	}
}
