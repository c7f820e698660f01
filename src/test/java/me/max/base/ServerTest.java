/*
 * Base for the plug-in tests: each test gets a fresh Console over its own temporary folder, plus
 * helpers that run actions, find stands and read messages, menus and saved files. act returns only
 * when an action has finished, but scheduled tasks run later, so await polls for their effects.
 */
package me.max.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import me.max.base.commands.Edit;
import me.max.base.listeners.Interact;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.InventoryView;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;
import standin.StandInArmorStand;

/** Each test gets the stand-in server with the plug-in loaded from plugin.yml in a new server folder. */
abstract class ServerTest {
	/**
	 * Prefix that the plug-in's messages start with; tests compare whole messages, prefix
	 * included.
	 */
	static final String PR = "§0[§9ArmEd§0] ";
	@TempDir
	File dir;
	Console c;

	@BeforeEach
	void start() throws Exception {
		// Pick mode and the timeout's waiting list are static, so they outlive a server.
		Interact.editingp.clear();
		Interact.manedit.clear();
		Edit.awaitingTimeout.clear();
		// A null output stream keeps the console quiet; messages are still recorded on the player.
		c = new Console(dir, null);
	}

	/** A handler that threw fails the test, whatever else it checked. */
	@AfterEach
	void stop() {
		// Drops pending tasks, such as a pick-mode timeout, before failures are compared.
		c.server.shutdown();
		assertEquals(Collections.emptyList(), c.server.failures);
	}

	void act(String... lines) {
		for (String line : lines) {
			c.act(line);
		}
	}

	StandInArmorStand stand(int n) {
		// Stands are numbered from 1 in spawn order, as in the console's actions; unlike the
		// console, this does not check that the stand is still in the world.
		return c.stands.get(n - 1);
	}

	/** A file of the plug-in's data folder, as it is on disk. */
	YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(dir, "plugins/ArmEd/" + name));
	}

	String last() {
		// Throws if no message has been sent yet.
		return c.player.messages.get(c.player.messages.size() - 1);
	}

	/** The open menu's title, or null. */
	String menu() {
		InventoryView view = c.player.getOpenInventory();
		return view == null ? null : view.getTopInventory().getName();
	}

	String label(int slot) {
		return c.player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getDisplayName();
	}

	void await(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 500 times, 10 ms apart (about 5 seconds), then asserts once more, so a
		// condition that is never met fails the test.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}
}
