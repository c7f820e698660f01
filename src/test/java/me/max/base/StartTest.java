/*
 * Checks the files a start writes and that a restart keeps an edited message. The test rewrites
 * lang.yml on disk, shuts down, starts a new Console on the same folder, and compares the file
 * again.
 */
package me.max.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import standin.Console;

class StartTest extends ServerTest {
	/**
	 * Reads the file afresh on each call, so every assertion sees what is on disk at that moment.
	 */
	Map<String, Object> lang() throws Exception {
		try (InputStream in = new FileInputStream(new File(dir, "plugins/ArmEd/lang.yml"))) {
			return new Yaml().load(in);
		}
	}

	@Test
	void startWritesTheLanguageFileAndKeepsEditedMessages() throws Exception {
		assertNotNull(c.server.getPluginCommand("edit").getExecutor());
		assertTrue(new File(dir, "plugins/ArmEd/templates.yml").isFile());
		assertEquals("&0[&9ArmEd&0] ", lang().get("prefix"));
		assertEquals("&c&lLocked Sorry..", lang().get("lockedmessage"));
		// 35 top-level keys: the prefix plus each message.
		assertEquals(35, lang().size());

		Path file = new File(dir, "plugins/ArmEd/lang.yml").toPath();
		String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		// The edit replaces only the text inside one value, so every key stays where it was.
		Files.write(file, text.replace("Locked Sorry..", "Hands off").getBytes(StandardCharsets.UTF_8));
		c.server.shutdown();
		c = new Console(dir, null);
		assertEquals("&c&lHands off", lang().get("lockedmessage"));
		// The count is unchanged, so the restart kept the edited value and left the other keys as
		// they were.
		assertEquals(35, lang().size());
	}
}
