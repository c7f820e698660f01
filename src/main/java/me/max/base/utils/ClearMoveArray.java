/*
 * Takes one player's name out of fifteen name collections kept on an InvClick object; setInvClick
 * has to run before cma, since cma reads every collection through the invClick field.
 */
package me.max.base.utils;

import me.max.base.listeners.InvClick;

import org.bukkit.entity.Player;

public class ClearMoveArray {
	
	/**
	 * Null until setInvClick runs, so calling cma before that throws a NullPointerException.
	 */
	InvClick invClick;

	/**
	 * InvClick calls it with itself when it is made.
	 */
	public void setInvClick(InvClick instance) {
		invClick = instance;
	}
	
	//clear from previous moves
	public void cma(Player player){
		// Entries are matched by this name string, not by the Player object, so every collection
		// is searched for the same string.
		String playername = player.getName();
		
		// Each remove is guarded by contains, so a collection that lacks the name is left
		// untouched.
		if (invClick.rlx.contains(playername)) {
			invClick.rlx.remove(playername);
		}
		if (invClick.rly.contains(playername)) {
			invClick.rly.remove(playername);
		}
		if (invClick.rlz.contains(playername)) {
			invClick.rlz.remove(playername);
		}
		
		if (invClick.llx.contains(playername)) {
			invClick.llx.remove(playername);
		}
		if (invClick.lly.contains(playername)) {
			invClick.lly.remove(playername);
		}
		if (invClick.llz.contains(playername)) {
			invClick.llz.remove(playername);
		}
		
		//head
		if (invClick.hx.contains(playername)) {
			invClick.hx.remove(playername);
		}
		if (invClick.hy.contains(playername)) {
			invClick.hy.remove(playername);
		}
		if (invClick.hz.contains(playername)) {
			invClick.hz.remove(playername);
		}
		
		
		if (invClick.rax.contains(playername)) {
			invClick.rax.remove(playername);
		}
		if (invClick.ray.contains(playername)) {
			invClick.ray.remove(playername);
		}
		if (invClick.raz.contains(playername)) {
			invClick.raz.remove(playername);
		}
		
		if (invClick.lax.contains(playername)) {
			invClick.lax.remove(playername);
		}
		if (invClick.lay.contains(playername)) {
			invClick.lay.remove(playername);
		}
		if (invClick.laz.contains(playername)) {
			invClick.laz.remove(playername);
		}
	}

}
