package me.max.base.ConfigManager;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * One YAML file in the plug-in's data folder, held in memory from setup on and written by save.
 */
public abstract class YamlFile {
	private final String name;
	private File file;
	/**
	 * Null until setup runs, so get, contains, set and save throw before it. It is package-visible
	 * so CCM can read it directly.
	 */
	FileConfiguration config;

	YamlFile(String name) {
		this.name = name;
	}

	/**
	 * Creates the data folder and the file when missing, then loads it. A later call with another
	 * plug-in points this manager at that plug-in's file.
	 */
	public void setup(Plugin plugin) {
		plugin.getDataFolder().mkdirs();
		file = new File(plugin.getDataFolder(), name);
		try {
			// Leaves an existing file untouched. The false return for that case is ignored.
			file.createNewFile();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	public Object get(String path) {
		return config.get(path);
	}

	public boolean contains(String path) {
		return config.contains(path);
	}

	/**
	 * Null removes the key.
	 */
	public void set(String path, Object value) {
		config.set(path, value);
	}

	public void save() {
		try {
			// Writes the whole in-memory copy over the file, so edits made on disk since setup are
			// lost.
			config.save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
