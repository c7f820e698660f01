// Stand-in for a Minecraft inventory (see README): a chest menu, or a player's inventory with the hand in slot 0.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class StandInInventory implements PlayerInventory {
	private final ItemStack[] items;
	private final String title;

	public StandInInventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	/** Material, then the display name and the skull owner where there are any. */
	public static String label(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		String owner = meta instanceof SkullMeta ? ((SkullMeta) meta).getOwner() : null;
		return item.getType() + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName())
				+ (owner == null ? "" : " (owner " + owner + ")");
	}

	/** The title, then each slot that is neither empty nor a blank filler pane. */
	public String describe() {
		StringBuilder text = new StringBuilder("[menu] ").append(title).append('\n');
		for (int slot = 0; slot < items.length; slot++) {
			ItemStack item = items[slot];
			if (item != null && !(item.getType() == Material.STAINED_GLASS_PANE && " ".equals(item.getItemMeta().getDisplayName()))) {
				text.append("  ").append(slot).append(' ').append(label(item)).append('\n');
			}
		}
		return text.toString();
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public ItemStack getItem(int slot) {
		return items[slot];
	}

	@Override
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < add.length; i++) {
			// Only empty slots are filled; Bukkit first tops up matching stacks.
			int slot = 0;
			while (slot < items.length && items[slot] != null && items[slot].getType() != Material.AIR) {
				slot++;
			}
			if (slot < items.length) {
				setItem(slot, add[i]);
			} else {
				left.put(i, add[i]);
			}
		}
		return left;
	}

	@Override
	public ItemStack getItemInHand() {
		// The hand is always slot 0; Bukkit uses the selected hotbar slot.
		return items[0] == null ? new ItemStack(Material.AIR) : items[0];
	}

	@Override
	public void setItemInHand(ItemStack item) {
		setItem(0, item);
	}
}
