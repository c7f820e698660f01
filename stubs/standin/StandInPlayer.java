// Stand-in for a player on a Minecraft server (see README): it keeps what it is sent, in order.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInEntity implements Player {
	/** Every message sent, in order; the server thread adds to it while a test reads it. */
	public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
	/** Where messages and menus are printed as they come, or null. */
	public volatile PrintStream echo;
	private final String name;
	private final StandInInventory inventory = new StandInInventory(36, "Inventory");
	/**
	 * Starts as op, unlike a player joining a server.
	 */
	private boolean op = true;
	private InventoryView open;

	public StandInPlayer(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		if (echo != null) {
			echo.println(message);
		}
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(Inventory menu) {
		open = new InventoryView(menu);
		if (echo != null) {
			echo.print(((StandInInventory) menu).describe());
		}
		return open;
	}

	/** The menu the player has open, or null. */
	public InventoryView getOpenInventory() {
		// Null when no menu is open, while Bukkit returns the player's own inventory view.
		return open;
	}

	@Override
	public void closeInventory() {
		open = null;
	}

	@Override
	public void updateInventory() {
	}
}
