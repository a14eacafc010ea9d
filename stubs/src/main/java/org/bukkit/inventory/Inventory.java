// Stand-in for the server API.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		ItemStack item = items[slot];
		return item == null || item.getAmount() <= 0 ? null : item;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * Fills only the first empty slot, with no stacking or leftovers, unlike Bukkit.
	 */
	public void addItem(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (getItem(slot) == null) {
				items[slot] = item;
				return;
			}
		}
	}
}
