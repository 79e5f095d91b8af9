// Stand-in for the server's API, not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final List<Item> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Item dropItem(Location location, ItemStack stack) {
		Item item = new Item(location, stack);
		entities.add(item);
		System.out.println("dropped at " + location + ": " + stack);
		return item;
	}

	/**
	 * Only items dropped here; Bukkit lists every loaded entity.
	 */
	public List<Item> getEntities() {
		return entities;
	}
}
