// Stand-in for the fanciful chat-message library (see README): only what the plug-in calls.
package mkremins.fanciful;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/** A chat line made of parts; a part may send a command when clicked. */
public class FancyMessage {
	private final List<String> texts = new ArrayList<String>();
	private final List<String> commands = new ArrayList<String>();

	public FancyMessage(String text) {
		then(text);
	}

	/** Starts the next part. */
	public FancyMessage then(String text) {
		texts.add(text);
		commands.add(null);
		return this;
	}

	/** Clicking the current part makes the player send this. */
	public FancyMessage command(String command) {
		commands.set(commands.size() - 1, command);
		return this;
	}

	/** Hover text: a console has no pointer to show it. */
	public FancyMessage tooltip(String text) {
		// Fanciful attaches this hover text to the current part; here it is dropped.
		return this;
	}

	/** Sends the whole line as one message, each clickable part followed by its command in brackets. */
	public void send(Player player) {
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < texts.size(); i++) {
			line.append(texts.get(i));
			if (commands.get(i) != null) {
				line.append(" [").append(commands.get(i)).append(']');
			}
		}
		player.sendMessage(line.toString());
	}
}
