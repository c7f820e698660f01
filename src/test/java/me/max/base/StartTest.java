package me.max.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

class StartTest {
	@TempDir
	File dir;

	Map<String, Object> lang() throws Exception {
		try (InputStream in = new FileInputStream(new File(dir, "plugins/ArmEd/lang.yml"))) {
			return new Yaml().load(in);
		}
	}

	@Test
	void startWritesTheLanguageFileAndKeepsEditedMessages() throws Exception {
		StandInServer server = new StandInServer(dir);
		server.loadPlugin();
		assertNotNull(server.getPluginCommand("edit").getExecutor());
		assertTrue(new File(dir, "plugins/ArmEd/templates.yml").isFile());
		Map<String, Object> lang = lang();
		assertEquals("&0[&9ArmEd&0] ", lang.get("prefix"));
		assertEquals("&c&lLocked Sorry..", lang.get("lockedmessage"));
		assertEquals(35, lang.size());

		File file = new File(dir, "plugins/ArmEd/lang.yml");
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Files.write(file.toPath(), text.replace("Locked Sorry..", "Hands off").getBytes(StandardCharsets.UTF_8));
		server.shutdown();
		server = new StandInServer(dir);
		server.loadPlugin();
		server.shutdown();
		assertEquals("&c&lHands off", lang().get("lockedmessage"));
		assertEquals(35, lang().size());
	}
}
