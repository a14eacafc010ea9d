// Stand-in for the server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final int typeId;
	private int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(int typeId) {
		this(typeId, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this(type.getId(), amount, damage);
	}

	private ItemStack(int typeId, int amount, short damage) {
		this.typeId = typeId;
		this.amount = amount;
		this.damage = damage;
	}

	public int getTypeId() {
		return typeId;
	}

	/**
	 * Bukkit always gives a Material; here only 397 maps to one and other ids give null.
	 */
	public Material getType() {
		for (Material material : Material.values()) {
			if (material.getId() == typeId) {
				return material;
			}
		}
		return null;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		return getType() == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	@Override
	public String toString() {
		return typeId + ":" + damage + " x" + amount + (meta == null ? "" : " " + meta);
	}
}
