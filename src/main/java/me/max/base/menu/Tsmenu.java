/*
 * Keeps armor-stand templates as the config string list templates, each entry an index and a name
 * joined by a comma. addTemplate appends a new entry and saves the config; openTemplates and
 * openRemoveTemplates reload the list into the shared list field and show each entry as a map
 * named after it, or send a message when there is none.
 */
package me.max.base.menu;

import java.util.ArrayList;
import java.util.List;

import me.max.base.ConfigManager.CCM;
import me.max.base.ConfigManager.CLM;
import me.max.base.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Tsmenu {
	Main plugin;
	public Tsmenu(Main instance) {
		this.plugin = instance;
	}
	int lok;
	public List<String> list = new ArrayList<String>();
	public String pr = CLM.getInstance().get("prefix").toString().replace("&", "§");
	public void openTemplates(Player p) {
		// When the config has no templates key the list is not cleared, so entries loaded earlier
		// by this instance are still shown.
		if(plugin.getConfig().contains("templates")) {
			list.clear();
			list.addAll(plugin.getConfig().getStringList("templates"));
		}
		if(list.isEmpty()== false) {
		Inventory imenu = Bukkit.createInventory(null, 54, "§9§lTemplates");

		ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1,(short)1);
		ItemMeta emptym = empty.getItemMeta();
		emptym.setDisplayName(" ");
		empty.setItemMeta(emptym);
		for (int i = 0; i < imenu.getSize(); i++) {
			imenu.setItem(i, empty);
		}
		ItemStack pri = new ItemStack(Material.MAP, 1);
		// This meta is reused for every entry; name and lore are set again before each slot.
		ItemMeta prim = pri.getItemMeta();
		pri.setItemMeta(prim);
		List<String> rl = new ArrayList<String>();
		rl.add("§2§lClick To Set Template");
		// Only the first 54 entries fit, so later ones are not shown.
		for(int i =0;i < list.size() && i < imenu.getSize();i++) {
			// Each entry needs a comma; d[1] is the text after the first one, so 2,castle shows
			// castle.
			String[] d = list.get(i).split(",");
			prim.setDisplayName(d[1]);
			prim.setLore(rl);
			pri.setItemMeta(prim);
			imenu.setItem(i, pri);
		}

		p.openInventory(imenu);
		return;
		}else {
			// This message is fixed text, while the remove menu's message comes from CLM.
			p.sendMessage("§cMake an template first");
		}
	}
	public void openRemoveTemplates(Player p) {
		if(plugin.getConfig().contains("templates")) {
			list.clear();
			list.addAll(plugin.getConfig().getStringList("templates"));
		}
		if(list.isEmpty() == false) {
		Inventory imenu = Bukkit.createInventory(null, 54, "§9§lRemove Templates");

		ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1,(short)1);
		ItemMeta emptym = empty.getItemMeta();
		emptym.setDisplayName(" ");
		empty.setItemMeta(emptym);
		for (int i = 0; i < imenu.getSize(); i++) {
			imenu.setItem(i, empty);
		}
		ItemStack pri = new ItemStack(Material.MAP, 1);
		ItemMeta prim = pri.getItemMeta();
		pri.setItemMeta(prim);
		List<String> rl = new ArrayList<String>();
		rl.add("§c§lClick To Remove Template");
		for(int i =0;i < list.size() && i < imenu.getSize();i++) {
			String[] d = list.get(i).split(",");
			prim.setDisplayName(d[1]);
			prim.setLore(rl);
			pri.setItemMeta(prim);
			imenu.setItem(i, pri);
		}

		p.openInventory(imenu);
		return;
		}else {
			p.sendMessage(pr+CLM.getInstance().get("templatenotpossible").toString().replace("&", "§"));
		}
	}
	public void addTemplate(Player p,String message) {
		// Only a name CCM knows is saved; any other does nothing and sends no message.
		if(CCM.getInstance().contains(message)) {
		// Entries loaded earlier by openTemplates or openRemoveTemplates are dropped first, so none is stored twice.
		list.clear();
		list.addAll(plugin.getConfig().getStringList("templates"));
		// The index is the count before adding: with two stored entries, castle becomes 2,castle.
		list.add(Integer.toString(list.size())+","+message);
		plugin.getConfig().set("templates",list );

		plugin.saveConfig();
		}
	}
}
