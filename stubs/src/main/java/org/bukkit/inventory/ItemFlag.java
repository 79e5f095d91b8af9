// Stand-in for the server's API, not the real server.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
