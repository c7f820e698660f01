// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/** The data value is kept as the durability. */
	public ItemStack(Material type, int amount, short damage) {
		// The amount is ignored, unlike Bukkit, which keeps it as the stack's size.
		this.type = type;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	/** A copy: a change shows on the stack only once set back. A skull's meta is a SkullMeta. */
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		// AIR gets a meta here too; Bukkit gives null for AIR.
		return type == Material.SKULL_ITEM ? new Skull() : new Meta();
	}

	/** Stores a copy, so a meta renamed later leaves this stack as it was. */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta == null ? null : meta.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	private static class Meta implements ItemMeta {
		private String name;
		private List<String> lore;

		@Override
		public String getDisplayName() {
			return name;
		}

		@Override
		public void setDisplayName(String name) {
			this.name = name;
		}

		@Override
		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<String>(lore);
		}

		@Override
		public Meta clone() {
			try {
				Meta copy = (Meta) super.clone();
				copy.lore = lore == null ? null : new ArrayList<String>(lore);
				return copy;
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}
	}

	private static class Skull extends Meta implements SkullMeta {
		private String owner;

		@Override
		public String getOwner() {
			return owner;
		}

		@Override
		public boolean setOwner(String owner) {
			this.owner = owner;
			return true;
		}
	}
}
