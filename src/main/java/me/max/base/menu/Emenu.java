/*
 * Builds and opens a 45-slot editing inventory for one armor stand. Row 1 holds toggle buttons
 * whose labels name the change a click would make, read from the stand's current state and, for
 * locking, from the config; row 2 holds action buttons, row 4 opens the template and movement
 * managers, and every other slot gets a blank-named filler pane. Buttons differ only by name and
 * material.
 */
package me.max.base.menu;

import me.max.base.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Emenu {

    Main plugin;

    public Emenu(Main instance) {
        this.plugin = instance;
    }
    
    @SuppressWarnings("deprecation")
	public void editmenu (Player p, ArmorStand ar) {
		// Data value 1 picks the pane's colour variant; the single-space name keeps the tooltip
		// blank.
		ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)1);
		ItemMeta emptym = empty.getItemMeta();
		emptym.setDisplayName(" ");
		empty.setItemMeta(emptym);
		ItemStack invi = new ItemStack(Material.STAINED_GLASS_PANE, 1);
		ItemMeta invim = invi.getItemMeta();
		// Each toggle label states the opposite of the current state: a visible stand shows Hide
		// Entity.
		if(ar.isVisible()) {
			invim.setDisplayName("§9§lHide Entity");
		}else {
			invim.setDisplayName("§9§lShow Entity");
		}
		invi.setItemMeta(invim);
		ItemStack hdi = new ItemStack(Material.COAL_BLOCK, 1);
		// getItemMeta hands back a copy of the pane's meta, so setting this name leaves invi
		// unchanged.
		ItemMeta hdim = invi.getItemMeta();
		hdim.setDisplayName("§9§lMake Head");
		hdi.setItemMeta(hdim);
		ItemStack asi = new ItemStack(Material.STICK, 1);
		ItemMeta asim = invi.getItemMeta();
		if(ar.hasArms()) {
			asim.setDisplayName("§9§lHide Arms");
		}else {
			asim.setDisplayName("§9§lShow Arms");
		}
		asi.setItemMeta(asim);
		ItemStack bpi = new ItemStack(Material.STONE, 1);
		ItemMeta bpim = invi.getItemMeta();
		if(ar.hasBasePlate()) {
			bpim.setDisplayName("§9§lHide BasePlate");
		}else {
			bpim.setDisplayName("§9§lShow BasePlate");
		}
		bpi.setItemMeta(bpim);
		ItemStack ngi = new ItemStack(Material.NAME_TAG, 1);
		ItemMeta ngim = invi.getItemMeta();
		if(ar.isCustomNameVisible()) {
			ngim.setDisplayName("§9§lHide Name");
		}else {
			ngim.setDisplayName("§9§lShow Name");
		}
		ngi.setItemMeta(ngim);
		ItemStack eai = new ItemStack(Material.ELYTRA, 1);
		ItemMeta eaim = invi.getItemMeta();
		if(ar.hasGravity()) {
			eaim.setDisplayName("§9§lDisable Gravity");
		}else {
			eaim.setDisplayName("§9§lEnable Gravity");
		}
		eai.setItemMeta(eaim);
		ItemStack cni = new ItemStack(Material.COMMAND_CHAIN, 1);
		// This one meta is renamed before each of slots 21, 22, 24 and 25, so all four use the
		// same command-block stack with different labels.
		ItemMeta cnim = invi.getItemMeta();
		ItemStack gei = new ItemStack(Material.GOLDEN_APPLE, 1);
		ItemMeta geim = invi.getItemMeta();
		if(ar.isInvulnerable() == false) {
			geim.setDisplayName("§9§lMake InVulnerable");
		}else{
			geim.setDisplayName("§9§lMake Vulnerable");
		}
		gei.setItemMeta(geim);
		ItemStack tmi = new ItemStack(Material.TOTEM, 1);
		ItemMeta tmim = invi.getItemMeta();
		if(ar.isSmall() == false) {
			tmim.setDisplayName("§9§lMake Small");
		}else {
			tmim.setDisplayName("§9§lMake Large");
		}
		tmi.setItemMeta(tmim);
		ItemStack igi = new ItemStack(Material.IRON_FENCE, 1);
		ItemMeta igim = invi.getItemMeta();
		// Lock state comes from the same locked.<uuid> config key that Interact checks to block
		// hits.
		if(plugin.getConfig().contains("locked."+ar.getUniqueId().toString())) {
			igim.setDisplayName("§9§lUnlock");
		}else {
			igim.setDisplayName("§9§lLock");
		}
		igi.setItemMeta(igim);
		ItemStack pri = new ItemStack(Material.EMPTY_MAP, 1);
		ItemMeta prim = empty.getItemMeta();
		prim.setDisplayName("§9§lOpen Template Manager");
		pri.setItemMeta(prim);
		// Five rows of nine; the null holder means no block or entity owns it.
		Inventory menu = Bukkit.createInventory(null, 45, "§9§lEditing");
		menu.setItem(0, empty);
		menu.setItem(1, empty);
		menu.setItem(2, empty);
		menu.setItem(3, empty);
		menu.setItem(4, empty);
		menu.setItem(5, empty);
		menu.setItem(6, empty);
		menu.setItem(7, empty);
		menu.setItem(8, empty);
		// Row 1, slots 9 to 17: lock, invulnerability, visibility, head, arms, base plate, name,
		// gravity, size.
		menu.setItem(9, igi);
		menu.setItem(10, gei);
		menu.setItem(11, invi);
		menu.setItem(12, hdi);
		menu.setItem(13, asi);
		menu.setItem(14, bpi);
		menu.setItem(15, ngi);
		menu.setItem(16, eai);

		
		menu.setItem(17, tmi);
		menu.setItem(18, empty);
		menu.setItem(19, empty);
		menu.setItem(20, empty);
		cnim.setDisplayName("§c§oSet PlayerSkull");
		cni.setItemMeta(cnim);
		menu.setItem(21, cni);
		cnim.setDisplayName("§c§oSet LeftArmItem");
		cni.setItemMeta(cnim);
		menu.setItem(22, cni);
		menu.setItem(23, empty);
		cnim.setDisplayName("§c§oSet CustomName");
		cni.setItemMeta(cnim);
		menu.setItem(24, cni);
		cnim.setDisplayName("§c§oTeleport");
		cni.setItemMeta(cnim);
		menu.setItem(25, cni);

		menu.setItem(26, empty);
		menu.setItem(27, empty);
		menu.setItem(28, empty);
		menu.setItem(29, empty);
		menu.setItem(30, empty);
		menu.setItem(31, empty);
		menu.setItem(32, empty);
		menu.setItem(33, empty);
		menu.setItem(34, empty);
		menu.setItem(35, empty);
		// Slot 36 gets the template button; pri is then renamed and placed again in slot 37 for
		// the movement manager.
		menu.setItem(36, pri);
		prim.setDisplayName("§9§lOpen Movement Manager");
		pri.setItemMeta(prim);
		menu.setItem(37, pri);
		menu.setItem(38, empty);
		menu.setItem(39, empty);
		menu.setItem(40, empty);
		menu.setItem(41, empty);
		menu.setItem(42, empty);
		menu.setItem(43, empty);
		menu.setItem(44, empty);
		p.openInventory(menu);
	}
    
}
