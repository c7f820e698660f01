// Stand-in for a Minecraft server's console (see README): it makes one world and one player who is op,
// loads the plug-in from plugin.yml with the working directory as the server folder, and turns each
// typed player action into what a server fires.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.EulerAngle;

@SuppressWarnings("deprecation")
public class Console {
	public final StandInServer server;
	public final StandInWorld world = new StandInWorld();
	public final StandInPlayer player;
	/** Stand N of the actions is stands.get(N - 1). */
	public final List<StandInArmorStand> stands = new ArrayList<StandInArmorStand>();
	public final JavaPlugin plugin;
	private final PrintStream out;

	/** Loads the plug-in; out, unless null, shows what the player is sent and shown. */
	public Console(File folder, PrintStream out) throws Exception {
		this.out = out;
		server = new StandInServer(folder);
		server.getWorlds().add(world);
		player = new StandInPlayer("Alex", new Location(world, 0, 64, 0));
		player.echo = out;
		plugin = server.loadPlugin();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		Console console = new Console(new File("."), out);
		out.println("ArmEd is loaded; Alex is online. Type an action a line, or quit.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			try {
				console.act(line.trim());
			} catch (RuntimeException e) {
				out.println("Could not do that: " + e.getMessage());
			}
		}
		console.server.shutdown();
	}

	/** Does one player action on the server thread; the README lists them. */
	public void act(String line) {
		server.runOnMainThread(() -> perform(line));
	}

	private void perform(String line) {
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1].trim() : "";
		PlayerInventory inventory = player.getInventory();
		if (line.startsWith("/")) {
			server.dispatchCommand(player, line.substring(1));
			return;
		}
		switch (words[0]) {
		case "op":
		case "deop":
			// Only flips the flag, while a server's op and deop commands also update its saved op
			// list.
			player.setOp(words[0].equals("op"));
			break;
		case "spawn":
			stands.add(new StandInArmorStand(player.getLocation()));
			print("Stand " + stands.size() + " spawned");
			break;
		case "tp":
			String[] xyz = rest.split(" +");
			player.teleport(new Location(world, Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
			break;
		case "rightclick":
			StandInArmorStand clicked = stand(rest);
			PlayerInteractAtEntityEvent at = new PlayerInteractAtEntityEvent(player, clicked);
			server.callEvent(at);
			if (!at.isCancelled()) {
				PlayerArmorStandManipulateEvent manipulate = new PlayerArmorStandManipulateEvent(player, clicked);
				server.callEvent(manipulate);
				if (!manipulate.isCancelled()) {
					ItemStack held = inventory.getItemInHand();
					inventory.setItemInHand(clicked.getItemInMainHand());
					clicked.setItemInMainHand(held);
				}
			}
			break;
		case "hit":
			StandInArmorStand hit = stand(rest);
			EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(player, hit);
			server.callEvent(damage);
			if (!damage.isCancelled()) {
				hit.remove();
				print("Stand " + rest + " broke");
			}
			break;
		case "click":
			InventoryView view = player.getOpenInventory();
			if (view == null) {
				throw new IllegalStateException("no menu is open");
			}
			server.callEvent(new InventoryClickEvent(player, view.getTopInventory(), Integer.parseInt(rest)));
			break;
		case "chat":
			PlayerChatEvent chat = new PlayerChatEvent(player, rest);
			server.callEvent(chat);
			if (!chat.isCancelled()) {
				// The line goes only to this player, while a server sends chat to every online
				// player.
				player.sendMessage("<" + player.getName() + "> " + rest);
			}
			break;
		case "hold":
			Material material = Material.getMaterial(rest.toUpperCase());
			if (material == null) {
				throw new IllegalArgumentException("no material " + rest);
			}
			inventory.setItemInHand(new ItemStack(material));
			break;
		case "drop":
			ItemStack dropped = inventory.getItemInHand();
			if (dropped.getType() == Material.AIR) {
				throw new IllegalStateException("the hand is empty");
			}
			inventory.setItemInHand(null);
			StandInItem item = new StandInItem(dropped, player.getLocation());
			PlayerDropItemEvent drop = new PlayerDropItemEvent(player, item);
			server.callEvent(drop);
			if (drop.isCancelled()) {
				item.remove();
				inventory.setItemInHand(item.getItemStack());
			}
			print("Alex holds " + StandInInventory.label(inventory.getItemInHand()));
			break;
		case "stand":
			print(describe(rest, stand(rest)));
			break;
		default:
			throw new IllegalArgumentException("no action " + words[0]);
		}
	}

	/** Stand n, while it is in the world. */
	private StandInArmorStand stand(String n) {
		int index = Integer.parseInt(n) - 1;
		if (index < 0 || index >= stands.size() || !stands.get(index).isValid()) {
			throw new IllegalArgumentException("no stand " + n);
		}
		return stands.get(index);
	}

	private static String describe(String n, StandInArmorStand s) {
		Location at = s.getLocation();
		return "Stand " + n + " at " + at.getX() + " " + at.getY() + " " + at.getZ() + ": visible " + s.isVisible()
				+ ", arms " + s.hasArms() + ", base plate " + s.hasBasePlate() + ", small " + s.isSmall() + ", gravity "
				+ s.hasGravity() + ", invulnerable " + s.isInvulnerable() + ", glowing " + s.isGlowing()
				+ "\n  custom name " + s.getCustomName() + " (shown " + s.isCustomNameVisible() + ")"
				+ "\n  helmet " + StandInInventory.label(s.getHelmet()) + ", main hand "
				+ StandInInventory.label(s.getItemInMainHand()) + ", off hand " + StandInInventory.label(s.getItemInOffHand())
				+ "\n  poses: head " + angle(s.getHeadPose()) + ", left arm " + angle(s.getLeftArmPose()) + ", right arm "
				+ angle(s.getRightArmPose()) + ", left leg " + angle(s.getLeftLegPose()) + ", right leg "
				+ angle(s.getRightLegPose());
	}

	/** x,y,z in radians. */
	public static String angle(EulerAngle a) {
		return a.getX() + "," + a.getY() + "," + a.getZ();
	}

	private void print(String text) {
		if (out != null) {
			out.println(text);
		}
	}
}
