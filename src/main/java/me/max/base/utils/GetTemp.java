/*
 * Copies a saved template from the CCM store onto an armor stand, or deletes one. getTemplate
 * reads flags, the custom name, three items and five poses under keys prefixed by the template
 * name and applies them to the stand. removeTemp clears the template and saves, then rewrites the
 * plugin config's "templates" list without that name's entries, using a new Tsmenu's list as
 * scratch space. Chat replies join the CLM prefix and a CLM message, with & turned into §.
 */
package me.max.base.utils;

import me.max.base.ConfigManager.CCM;
import me.max.base.ConfigManager.CLM;
import me.max.base.Main;
import me.max.base.menu.Tsmenu;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class GetTemp {
	Main plugin;

	public GetTemp(Main instance) {
		this.plugin = instance;
	}

	/**
	 * Read once when the object is built, so a later prefix change is not seen by this instance.
	 */
	String pr = CLM.getInstance().get("prefix").toString().replace("&", "§");

	/**
	 * An unknown template name does nothing and sends no message.
	 */
	public void getTemplate(ArmorStand armorstand, String tempname, Player player) {

		if (CCM.getInstance().contains(tempname)) {

			armorstand.setInvulnerable(CCM.getInstance().getBoolean(tempname + ".invulnerable"));
			armorstand.setVisible(CCM.getInstance().getBoolean(tempname + ".visible"));
			armorstand.setCustomNameVisible(CCM.getInstance().getBoolean(tempname + ".visiblename"));
			armorstand.setGravity(CCM.getInstance().getBoolean(tempname + ".hasgravity"));
			armorstand.setBasePlate(CCM.getInstance().getBoolean(tempname + ".hasbaseplate"));
			armorstand.setArms(CCM.getInstance().getBoolean(tempname + ".hasarms"));
			armorstand.setSmall(CCM.getInstance().getBoolean(tempname + ".issmall"));

			if (CCM.getInstance().contains(tempname + ".customname")) {
				armorstand.setCustomName(CCM.getInstance().get(tempname + ".customname").toString());
			}

			// Items are stored as material and damage split by " , " with spaces, e.g. "STONE , 0"
			// gives one STONE with damage 0; the damage is cast to short, so 40000 wraps to
			// -25536.
			String[] headitemparts = CCM.getInstance().get(tempname + ".headitem").toString().split(" , ");

			armorstand.getEquipment().setHelmet(new ItemStack(Material.getMaterial(headitemparts[0]), 1,
					(short) Integer.parseInt(headitemparts[1])));

			String[] righthanditemparts = CCM.getInstance().get(tempname + ".righthanditem").toString().split(" , ");

			armorstand.getEquipment().setItemInMainHand(new ItemStack(
					Material.getMaterial(righthanditemparts[0]), 1,
					(short) Integer.parseInt(righthanditemparts[1])));

			String[] lefthanditemparts = CCM.getInstance().get(tempname + ".lefthanditem").toString().split(" , ");

			armorstand.getEquipment().setItemInOffHand(new ItemStack(
					Material.getMaterial(lefthanditemparts[0]), 1,
					(short) Integer.parseInt(lefthanditemparts[1])));

			// Poses use a plain comma between three numbers in radians, e.g. "0,1.5,0" gives
			// EulerAngle(0, 1.5, 0).
			String[] parts = CCM.getInstance().get(tempname + ".leftarmpose").toString().split(",");

			EulerAngle ea = new EulerAngle(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
					Double.parseDouble(parts[2]));

			armorstand.setLeftArmPose(ea);

			parts = CCM.getInstance().get(tempname + ".rightarmpose").toString().split(",");

			ea = new EulerAngle(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
					Double.parseDouble(parts[2]));

			armorstand.setRightArmPose(ea);

			// The head pose lives under "head", not under a "...pose" key like the other four.
			parts = CCM.getInstance().get(tempname + ".head").toString().split(",");

			ea = new EulerAngle(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
					Double.parseDouble(parts[2]));

			armorstand.setHeadPose(ea);

			parts = CCM.getInstance().get(tempname + ".leftlegpose").toString().split(",");

			ea = new EulerAngle(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
					Double.parseDouble(parts[2]));

			armorstand.setLeftLegPose(ea);

			parts = CCM.getInstance().get(tempname + ".rightlegpose").toString().split(",");

			ea = new EulerAngle(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
					Double.parseDouble(parts[2]));

			armorstand.setRightLegPose(ea);

			// {name} is replaced before & becomes §, so an & inside the template name is converted
			// too.
			player.sendMessage(pr
					+ CLM.getInstance().get("templatesettoarmorstand").toString().replace("{name}", tempname).replace("&", "§"));
		}
	}

	public void removeTemp(String n, Player player) {

		Tsmenu tsm = new Tsmenu(plugin);

		if (CCM.getInstance().contains(n)) {
			CCM.getInstance().set(n, null);
			CCM.getInstance().save();
			player.sendMessage(pr + CLM.getInstance().get("templateremoved").toString()
					.replace("{name}", n).replace("&", "§"));
			// The scratch list is emptied and reloaded from config, so whatever the new Tsmenu put
			// in it does not matter.
			tsm.list.clear();
			tsm.list.addAll(plugin.getConfig().getStringList("templates"));
			
			// Entries look like "slot,name"; every entry for this name goes, whatever its slot.
			for (int i = tsm.list.size() - 1; i >= 0; i--) {
				// Walking backwards keeps indexes valid after each removal; e.g. for n "castle",
				// entry "3,castle" splits to "3", rebuilds as "3,castle" and is removed.
				if (tsm.list.get(i).equals(tsm.list.get(i).split(",")[0] + "," + n)) {
					tsm.list.remove(i);
				}
			}
			
			// The list is written back only when the key already exists, so no "templates" key is
			// created here.
			if (plugin.getConfig().contains("templates")) {
				plugin.getConfig().set("templates", tsm.list);
				plugin.saveConfig();
			}

		} else {
			// Fixed text, without the prefix and not taken from CLM.
			player.sendMessage("§c§lThis Template Doesn't Exist");
		}
	}

}
