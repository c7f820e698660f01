package me.max.base.ConfigManager;

/**
 * The templates file, templates.yml: each top-level key is a template's name.
 */
public class CCM extends YamlFile {
	/**
	 * Built when the class loads; setup must run before any read, since config is null until then.
	 */
	private static final CCM instance = new CCM();

	private CCM() {
		super("templates.yml");
	}

	public static CCM getInstance() {
		return instance;
	}

	/**
	 * False when the value is missing.
	 */
	public boolean getBoolean(String path) {
		// Reads the copy loaded by setup, so edits made on disk since then are not seen.
		return config.getBoolean(path);
	}
}
