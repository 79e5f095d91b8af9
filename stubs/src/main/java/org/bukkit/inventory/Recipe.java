// Stand-in for the server's API, not the real server.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
