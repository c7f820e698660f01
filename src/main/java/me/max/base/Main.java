/*
 * Plugin entry point: onEnable prepares both config managers and the language, then registers the
 * /edit executor and two listeners, each holding this instance so they share editedStands.
 */
package me.max.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import me.max.base.ConfigManager.CCM;
import me.max.base.ConfigManager.CLM;
import me.max.base.commands.Edit;
import me.max.base.listeners.Interact;
import me.max.base.listeners.InvClick;
import me.max.base.utils.LangSet;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	public HashMap<String,ArmorStand> editedStands = new HashMap<String,ArmorStand>();
	public ArrayList<UUID> imrot = new ArrayList<UUID>();
	LangSet lns = new LangSet();

	public void onEnable() {
		// Both managers are set up before Edit and Interact are built, since their fields read the
		// prefix from CLM when constructed.
		CCM.getInstance().setup(this);
		CLM.getInstance().setup(this);
		lns.setLang();
		this.getCommand("edit").setExecutor(new Edit(this));
		Bukkit.getServer().getPluginManager().registerEvents(new Interact(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new InvClick(this), this);
	}

	/**
	 * Walks every entity of every loaded world and returns the first whose id matches, or null if
	 * none does.
	 */
	public Entity getEntityByUniqueId(UUID uniqueId) {
		for(World w : Bukkit.getWorlds()) {
			for(Entity e : w.getEntities()) {
				if(e.getUniqueId().equals(uniqueId)) {
					return e;
				}
			}
		}
		return null;
	}
}
