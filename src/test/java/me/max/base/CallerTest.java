/*
 * Each test drives the server with scripted actions and checks the outcome. A name added to
 * Interact.manedit makes a right-click on a stand open the Template Manager. Once "hit 1" is
 * acted, getEntityByUniqueId returns null for that stand's id.
 */
package me.max.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.max.base.listeners.Interact;

import org.junit.jupiter.api.Test;

/** What a caller uses from outside the plug-in's own command and menus. */
class CallerTest extends ServerTest {
	@Test
	void playerInTemplateModeOpensTheTemplateManagerForTheClickedStand() {
		act("spawn", "spawn");
		Interact.manedit.add("Alex");
		act("rightclick 2");
		assertEquals("§9§lTemplate Manager", menu());
		// The stand becomes small only after the menu is open, so the saved flag is the stand's
		// state when the template is saved.
		stand(2).setSmall(true);
		act("click 13", "chat pose1");
		assertTrue(file("templates.yml").getBoolean("pose1.issmall"));
	}

	@Test
	void entityIsFoundByIdWhileItIsLoaded() {
		act("spawn");
		Main main = (Main) c.plugin;
		assertSame(stand(1), main.getEntityByUniqueId(stand(1).getUniqueId()));
		act("hit 1");
		assertNull(main.getEntityByUniqueId(stand(1).getUniqueId()));
	}
}
