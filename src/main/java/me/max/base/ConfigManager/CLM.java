package me.max.base.ConfigManager;

/**
 * The language file, lang.yml: the chat prefix and every message, filled with defaults by LangSet.
 */
public class CLM extends YamlFile {
	/**
	 * One shared manager; the plug-in passed to setup decides which folder it uses.
	 */
	private static final CLM instance = new CLM();

	private CLM() {
		super("lang.yml");
	}

	public static CLM getInstance() {
		return instance;
	}
}
