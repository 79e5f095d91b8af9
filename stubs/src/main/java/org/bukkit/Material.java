// Stand-in for the server's API, not the real server.
package org.bukkit;

public enum Material {
	ARROW, COMPASS, EMERALD, ENDER_EYE, GHAST_TEAR, OBSIDIAN, POTION, SOUL_SAND, TIPPED_ARROW
}
