// Stand-in for the server API.
package org.bukkit;

public enum Sound {
	BLOCK_ANVIL_BREAK, BLOCK_CHEST_OPEN
}
