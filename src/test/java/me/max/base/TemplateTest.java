/*
 * Covers saving a stand as a named template, applying a template to another stand and removing
 * one, all through the editing menu's template submenu. It checks both templates.yml and the
 * templates list in config.yml as they are on disk. SAVE is the action sequence that saves stand 1
 * as pose1.
 */
package me.max.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.max.base.ConfigManager.CCM;
import me.max.base.menu.Tsmenu;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;
import org.junit.jupiter.api.Test;

class TemplateTest extends ServerTest {
	/**
	 * Edits stand 1, opens the template submenu with slot 36, chooses save with slot 13, and types
	 * the name as the next chat line.
	 */
	static final String[] SAVE = {"/edit", "rightclick 1", "click 36", "click 13", "chat pose1"};

	@Test
	void typedNameSavesTheStandAsATemplateOnce() {
		act("spawn");
		stand(1).setSmall(true);
		stand(1).setCustomName("§6Bob");
		stand(1).setHelmet(new ItemStack(Material.TNT));
		stand(1).setRightLegPose(new EulerAngle(1.2, 0, 0));
		act(SAVE);
		assertEquals(PR + "§6§lTemplate Saved: §9§lpose1", last());
		YamlConfiguration templates = file("templates.yml");
		assertTrue(templates.getBoolean("pose1.issmall"));
		assertTrue(templates.getBoolean("pose1.visible"));
		assertFalse(templates.getBoolean("pose1.hasarms"));
		assertEquals("§6Bob", templates.get("pose1.customname"));
		// Items are stored as the material name, " , " and a number; poses are stored as x,y,z
		// angles.
		assertEquals("TNT , 0", templates.get("pose1.headitem"));
		assertEquals("AIR , 0", templates.get("pose1.lefthanditem"));
		assertEquals("1.2,0.0,0.0", templates.get("pose1.rightlegpose"));
		// The config list pairs an index, counting from 0, with each template name.
		assertEquals(Arrays.asList("0,pose1"), file("config.yml").getStringList("templates"));

		// Saving again under the same name changes nothing: the stored small flag stays true after
		// the stand was made large.
		stand(1).setSmall(false);
		act(SAVE);
		assertEquals(PR + "§c§lTemplate with this name already exists", last());
		assertTrue(file("templates.yml").getBoolean("pose1.issmall"));
		assertEquals(1, file("config.yml").getStringList("templates").size());

		// Adding after the list was opened stores the listed ones once.
		Tsmenu lists = new Tsmenu((Main) c.plugin);
		lists.openTemplates(c.player);
		CCM.getInstance().set("pose2.issmall", true);
		lists.addTemplate(c.player, "pose2");
		// pose1 is still listed once, and pose2 takes the next index, 1.
		assertEquals(Arrays.asList("0,pose1", "1,pose2"), file("config.yml").getStringList("templates"));
	}

	@Test
	void clickedTemplateIsAppliedToTheStand() {
		act("spawn", "spawn");
		stand(1).setSmall(true);
		stand(1).setHelmet(new ItemStack(Material.TNT));
		stand(1).setRightLegPose(new EulerAngle(1.2, 0, 0));
		act(SAVE);
		// Stand 2 receives the template; slot 16 opens the apply list, and slot 0 holds the only
		// template, labelled with its name.
		act("/edit", "rightclick 2", "click 36", "click 16");
		assertEquals("§9§lTemplates", menu());
		assertEquals("pose1", label(0));
		act("click 0");
		assertEquals(PR + "§6§lTemplate Set To ArmorStand", last());
		assertTrue(stand(2).isSmall());
		assertEquals(Material.TNT, stand(2).getHelmet().getType());
		// The right-leg angle saved from stand 1 now appears on stand 2.
		assertEquals(1.2, stand(2).getRightLegPose().getX());
	}

	@Test
	void clickedTemplateIsRemoved() {
		act("spawn");
		act(SAVE);
		// Slot 10 opens the removal list.
		act("/edit", "rightclick 1", "click 36", "click 10");
		assertEquals("§9§lRemove Templates", menu());
		act("click 0");
		assertEquals(PR + "§c§lTemplate removed: §9§lpose1", last());
		assertFalse(file("templates.yml").contains("pose1"));
		// Removal also takes the name out of config.yml's list, leaving it empty.
		assertEquals(Collections.emptyList(), file("config.yml").getStringList("templates"));
	}

	@Test
	void listsShowTheFirst54OfMoreTemplates() {
		List<String> many = new ArrayList<String>();
		// 55 entries in index,name form, one more than slot 53 can show, so the last slot shown
		// reads t53.
		for (int i = 0; i < 55; i++) {
			many.add(i + ",t" + i);
		}
		// Set on the loaded config in memory rather than on disk, before either menu is opened.
		c.plugin.getConfig().set("templates", many);
		act("spawn", "/edit", "rightclick 1", "click 36", "click 16");
		assertEquals("t53", label(53));
		act("/edit", "rightclick 1", "click 36", "click 10");
		assertEquals("§9§lRemove Templates", menu());
		assertEquals("t53", label(53));
	}

	@Test
	void applyingOrRemovingWithNoTemplatesSaidSo() {
		act("spawn", "/edit", "rightclick 1", "click 36", "click 16");
		// The two lists report an empty template list with different messages, the first one
		// without the prefix.
		assertEquals("§cMake an template first", last());
		act("/edit", "rightclick 1", "click 36", "click 10");
		assertEquals(PR + "§c§lNo templates to remove or set", last());
	}
}
