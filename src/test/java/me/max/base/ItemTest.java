/*
 * Checks the editing menu's item slots: once a slot is chosen, the next item the player drops, or
 * the next chat line, is applied to the armour stand. The console gives a dropped item back to the
 * hand when the drop event is cancelled, so the tests also check what Alex still holds.
 */
package me.max.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class ItemTest extends ServerTest {
	/**
	 * The main-hand item, read through the deprecated getItemInHand, which is why the class
	 * suppresses deprecation warnings.
	 */
	ItemStack hand() {
		return c.player.getInventory().getItemInHand();
	}

	@Test
	void droppedItemBecomesTheHelmetAndStaysWithThePlayer() {
		act("spawn", "hold TNT", "/edit", "rightclick 1", "click 12", "drop");
		assertEquals(Material.TNT, stand(1).getHelmet().getType());
		// The TNT is back in hand, so the drop event was cancelled after setting the helmet.
		assertEquals(Material.TNT, hand().getType());
		assertEquals(PR + "§2§lNew head item set to: §9§ltnt", last());
	}

	@Test
	void droppedItemBecomesTheOffHandItem() {
		act("spawn", "hold STONE", "/edit", "rightclick 1", "click 22", "drop");
		assertEquals(Material.STONE, stand(1).getItemInOffHand().getType());
		assertEquals(Material.STONE, hand().getType());
		assertEquals(PR + "§2§lNew item in LeftHand set to: §9§lstone", last());
	}

	@Test
	void droppingAnArmorStandItemEmptiesTheHelmetAndTheOffHand() {
		act("spawn");
		stand(1).setHelmet(new ItemStack(Material.TNT));
		stand(1).setItemInOffHand(new ItemStack(Material.STONE));
		// Dropping an armor stand item empties the chosen slot instead of filling it, both for the
		// head (slot 12) and for the off hand (slot 22).
		act("hold ARMOR_STAND", "/edit", "rightclick 1", "click 12", "drop", "/edit", "rightclick 1", "click 22", "drop");
		assertEquals(Material.AIR, stand(1).getHelmet().getType());
		assertEquals(Material.AIR, stand(1).getItemInOffHand().getType());
		assertEquals(Material.ARMOR_STAND, hand().getType());
	}

	@Test
	void typedNameBecomesThePlayerSkullOnTheHead() {
		act("spawn", "/edit", "rightclick 1", "click 21", "chat Steve");
		ItemStack helmet = stand(1).getHelmet();
		assertEquals(Material.SKULL_ITEM, helmet.getType());
		assertEquals(3, helmet.getDurability());
		assertEquals("Steve", ((SkullMeta) helmet.getItemMeta()).getOwner());
		// Not followed by the chat line: the name is not broadcast.
		assertEquals(PR + "§2§lSkull set with name: §9§lSteve", last());
	}

	@Test
	void typedTextBecomesTheColouredNameAndIsNotBroadcast() {
		act("spawn", "/edit", "rightclick 1", "click 24", "chat &6Bob");
		assertEquals("§6Bob", stand(1).getCustomName());
		// The chat event was cancelled, so the console did not echo the typed line; a later chat,
		// outside that mode, is echoed as usual.
		assertFalse(c.player.messages.contains("<Alex> &6Bob"));
		act("chat hi");
		assertEquals("<Alex> hi", last());
	}

	@Test
	void droppingTheTeleportToolMovesTheStandAndGivesTheItemBack() {
		// The stand is spawned at the origin and the player then moves to 3,64,3, so any move of
		// the stand shows in its coordinates.
		act("spawn", "hold STICK", "tp 3 64 3", "/edit", "rightclick 1", "click 25");
		// Slot 25 puts a named Teleport Tool in the hand; dropping that tool is what moves the
		// stand.
		assertEquals("§c§lTeleport Tool", hand().getItemMeta().getDisplayName());
		act("drop");
		Location at = stand(1).getLocation();
		assertEquals(3.0, at.getX());
		assertEquals(3.0, at.getZ());
		assertEquals(Material.STICK, hand().getType());
		// The player and the stand: the tool left the world.
		assertEquals(2, c.world.getEntities().size());
	}

	@Test
	void droppingAnUnnamedItemDoesNotTeleport() {
		// Stone replaces the tool before the drop; the stand stays at x 0 and the hand ends up
		// empty, so this drop was not cancelled.
		act("spawn", "tp 3 64 3", "/edit", "rightclick 1", "click 25", "hold STONE", "drop");
		assertEquals(0.0, stand(1).getLocation().getX());
		assertEquals(Material.AIR, hand().getType());
	}
}
