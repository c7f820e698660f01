package me.max.base.utils;

import me.max.base.listeners.InvClick;

import org.bukkit.entity.Player;

/**
 * Drops a player's stored pose-editing state from every per-axis collection of the InvClick
 * listener, so the next edit starts fresh.
 */
public class ClearMoveArray {
	
	InvClick plugin;

	/**
	 * This is a method, not a constructor; InvClick calls it with itself when it is made.
	 */
	public void InvClick(InvClick instance) {
		plugin = instance;
	}
	
	//clear from previous moves
	public void cma(Player player){
		String playername = player.getName();
		
		// remove takes out one matching entry per call, so a name stored twice in a list leaves
		// one behind.
		if (plugin.rlx.contains(playername)) {
			plugin.rlx.remove(playername);
		}
		if (plugin.rly.contains(playername)) {
			plugin.rly.remove(playername);
		}
		if (plugin.rlz.contains(playername)) {
			plugin.rlz.remove(playername);
		}
		
		if (plugin.llx.contains(playername)) {
			plugin.llx.remove(playername);
		}
		if (plugin.lly.contains(playername)) {
			plugin.lly.remove(playername);
		}
		if (plugin.llz.contains(playername)) {
			plugin.llz.remove(playername);
		}
		
		//head
		if (plugin.hx.contains(playername)) {
			plugin.hx.remove(playername);
		}
		if (plugin.hy.contains(playername)) {
			plugin.hy.remove(playername);
		}
		if (plugin.hz.contains(playername)) {
			plugin.hz.remove(playername);
		}
		
		
		if (plugin.rax.contains(playername)) {
			plugin.rax.remove(playername);
		}
		if (plugin.ray.contains(playername)) {
			plugin.ray.remove(playername);
		}
		if (plugin.raz.contains(playername)) {
			plugin.raz.remove(playername);
		}
		
		if (plugin.lax.contains(playername)) {
			plugin.lax.remove(playername);
		}
		if (plugin.lay.contains(playername)) {
			plugin.lay.remove(playername);
		}
		if (plugin.laz.contains(playername)) {
			plugin.laz.remove(playername);
		}
	}

}
