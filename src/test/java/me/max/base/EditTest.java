package me.max.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import me.max.base.listeners.Interact;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInArmorStand;

@SuppressWarnings("deprecation")
class EditTest extends ServerTest {
	/**
	 * Must match the sent text character for character, since tests compare it with both equals
	 * and contains.
	 */
	static final String CANCELED = PR + "§c§lEditing Canceld";

	@Test
	void editMakesNearStandsGlowUntilTheTimeout() throws Exception {
		// Shortens each tick to 2 ms so the scheduled timeout fires while await is still polling,
		// which it does 500 times, 10 ms apart.
		c.server.tickMillis = 2;
		List<Thread> glowSetOn = Collections.synchronizedList(new ArrayList<Thread>());
		// Stand 1 is spawned at the origin beside the player and stand 2 nine blocks away at x 9,
		// so only stand 1 should count as near.
		act("spawn", "tp 9 64 0", "spawn", "tp 0 64 0");
		// A third stand, not in the console's list, records the thread of every setGlowing call
		// made on it; it is placed at the player's location, and the test expects one call to turn
		// it on and one to turn it off.
		new StandInArmorStand(c.player.getLocation()) {
			@Override
			public void setGlowing(boolean glowing) {
				glowSetOn.add(Thread.currentThread());
				super.setGlowing(glowing);
			}
		};
		act("/edit");
		// The last message is not the usage line: a handled /edit returns true.
		assertEquals(PR + "§2§lRight Click ArmourStand to edit", last());
		assertTrue(stand(1).isGlowing());
		assertFalse(stand(2).isGlowing());
		assertTrue(Interact.editingp.contains("Alex"));
		// Waits for the scheduled timeout to take Alex out of pick mode.
		await(() -> !Interact.editingp.contains("Alex"));
		assertEquals(CANCELED, last());
		assertFalse(stand(1).isGlowing());
		// The timeout runs on the server thread, as the command did.
		assertEquals(2, glowSetOn.size());
		assertSame(glowSetOn.get(0), glowSetOn.get(1));
	}

	@Test
	void timeoutEndsPickModeWithNoStandNearby() throws Exception {
		// A 1 ms tick makes the timeout fire almost at once; with no stand spawned, it must still
		// send the cancel message and end pick mode.
		c.server.tickMillis = 1;
		act("/edit");
		await(() -> c.player.messages.contains(CANCELED));
		await(() -> !Interact.editingp.contains("Alex"));
	}

	@Test
	void editRefusesAPlayerWhoIsNotOp() {
		act("deop", "spawn", "/edit");
		assertEquals(PR + "§c§lSorry you don't have permission to execute this", last());
		assertFalse(Interact.editingp.contains("Alex"));
		assertFalse(stand(1).isGlowing());
	}

	@Test
	void rightClickInPickModeOpensTheEditingMenu() {
		// Outside pick mode, a right-click opens no menu.
		act("spawn", "rightclick 1");
		assertNull(menu());
		// A small stand makes slot 17 read Make Large, which shows the menu is built from the
		// stand's current state.
		stand(1).setSmall(true);
		act("hold STICK", "/edit", "rightclick 1");
		assertEquals("§9§lEditing", menu());
		assertEquals(45, c.player.getOpenInventory().getTopInventory().getSize());
		assertEquals("§9§lMake Large", label(17));
		assertEquals("§9§lHide Entity", label(11));
		assertEquals(PR + "§6§lYou are now editing", last());
		// The stick is still in hand, so one of the right-click events was cancelled; otherwise
		// the console would have swapped the stick onto the stand.
		assertEquals(Material.STICK, c.player.getInventory().getItemInHand().getType());
		// Opening the menu also takes Alex out of pick mode.
		assertFalse(Interact.editingp.contains("Alex"));
	}

	@Test
	void editingMenuSlotsFlipTheStandsFlags() {
		act("spawn", "/edit", "rightclick 1");
		// flags, slots and said are parallel arrays: index i pairs a stand getter with its menu
		// slot and with the message ending expected on the first click, e.g. slot 11 flips
		// isVisible and the message ends with "now invisible".
		List<Predicate<ArmorStand>> flags = Arrays.asList(ArmorStand::isInvulnerable, ArmorStand::isVisible,
				ArmorStand::hasArms, ArmorStand::hasBasePlate, ArmorStand::isCustomNameVisible, ArmorStand::hasGravity,
				ArmorStand::isSmall);
		int[] slots = {10, 11, 13, 14, 15, 16, 17};
		String[] said = {"now invulnerable", "now invisible", "Arm Shown", "BasePlate Hidden", "name Shown", "Won't Fall",
				"now small"};
		// Two rounds flip every flag and then flip it back, so each slot must toggle both ways;
		// messages are checked only in round 0, where the state of a fresh stand is known.
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < slots.length; i++) {
				boolean before = flags.get(i).test(stand(1));
				String label = label(slots[i]);
				act("click " + slots[i]);
				assertNotEquals(before, flags.get(i).test(stand(1)));
				// The slot's label must change as well, so the menu has to be redrawn after each
				// click.
				assertNotEquals(label, label(slots[i]));
				assertTrue(round == 1 || last().endsWith(said[i]), last());
			}
		}
	}

	/** A click outside the window (slot -999), or on an item put in the menu without a name. */
	void assertClickCancelled(int slot, ItemStack put) {
		// A null item leaves the slot untouched, which is the case for the click outside the
		// window.
		if (put != null) {
			c.player.getOpenInventory().getTopInventory().setItem(slot, put);
		}
		// Built here rather than through the console's click action so the test can read
		// isCancelled afterwards; it is still fired on the server thread, like every action.
		InventoryClickEvent click = new InventoryClickEvent(c.player, c.player.getOpenInventory().getTopInventory(), slot);
		c.server.runOnMainThread(() -> c.server.callEvent(click));
		// The failure message names the menu title and the slot, because this helper is called for
		// several menus.
		assertTrue(click.isCancelled(), menu() + " " + slot);
	}

	@Test
	void clicksOnNoItemOrAnUnnamedOneAreCancelledInEveryMenu() {
		act("spawn", "/edit", "rightclick 1");
		assertClickCancelled(-999, null);
		// Slot 40 gets an unnamed stick, and hasArms staying false shows that the click changed
		// nothing on the stand.
		assertClickCancelled(40, new ItemStack(Material.STICK));
		assertFalse(stand(1).hasArms());
		// Slot 36 opens the template submenu, which is checked next under the same rule.
		act("click 36");
		assertClickCancelled(-999, null);
		// Saves stand 1 as template pose1, so the apply list and the remove list each hold one
		// entry.
		act("click 13", "chat pose1");
		// Slot 16 opens the list of templates to apply and slot 10 the list to remove; the
		// cancelled clicks are tried on each.
		for (String slot : new String[] {"click 16", "click 10"}) {
			act("/edit", "rightclick 1", "click 36", slot);
			assertClickCancelled(-999, null);
			assertClickCancelled(53, new ItemStack(Material.MAP));
		}
		// The cancelled clicks on the remove list left pose1 saved.
		assertTrue(file("templates.yml").contains("pose1"));
	}

	@Test
	void lockedStandRefusesHitsAndSwapsUntilUnlocked() {
		// Slot 9 toggles the lock, which is stored in config.yml under "locked." followed by the
		// stand's UUID.
		act("spawn", "/edit", "rightclick 1", "click 9");
		String key = "locked." + stand(1).getUniqueId();
		assertTrue(file("config.yml").contains(key));
		// While locked, the item swap is refused: the stick stays with Alex and the stand's hand
		// stays empty.
		act("hold STICK", "rightclick 1");
		assertEquals(PR + "§c§lLocked Sorry..", last());
		assertEquals(Material.AIR, stand(1).getItemInMainHand().getType());
		// The hit is refused too, since the console removes a stand only when the damage event is
		// not cancelled.
		act("hit 1");
		assertEquals(PR + "§c§lLocked Sorry..", last());
		assertTrue(stand(1).isValid());

		// A second click on slot 9 unlocks the stand; the right-click then swaps the stick onto it
		// and the hit breaks it.
		act("click 9", "rightclick 1", "hit 1");
		assertFalse(file("config.yml").contains(key));
		assertEquals(Material.STICK, stand(1).getItemInMainHand().getType());
		assertFalse(stand(1).isValid());
	}
}
