// Stand-in for an item dropped in a Minecraft world (see README).
package standin;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInItem extends StandInEntity implements Item {
	private final ItemStack stack;

	public StandInItem(ItemStack stack, Location location) {
		super(EntityType.DROPPED_ITEM, location);
		this.stack = stack;
	}

	@Override
	public ItemStack getItemStack() {
		return stack;
	}
}
