// Stand-in for the server API.
package org.bukkit;

public enum Material {
	SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
