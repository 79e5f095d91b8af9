// Stand-in for the server's API, not the real server.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c'), DARK_PURPLE('5'), GOLD('6'), MAGIC('k');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
